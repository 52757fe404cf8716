package com.vallavel.lida;

/**
 * Styleable arrays of the app's custom views, read by index. Each array is the R styleable of the
 * same name, so the attribute order (and with it each index) is the one declared in res/values.
 */
public final class AppAttrs {

    private AppAttrs() {
    }

    public static final class Styleable {

        private Styleable() {
        }

        /**
         * 0 seeMoreItem, 1 icon, 2 seeMoreItemImg, 3 title, 4 see-more text.
         */
        public static final int[] ViewGroup = R.styleable.ViewGroup;

        /**
         * 0 arrow visibility, 1 icon, 2 name.
         */
        public static final int[] DetailItemView = R.styleable.DetailItemView;

        /**
         * 0 hint text.
         */
        public static final int[] NoDataView = R.styleable.NoDataView;

        /**
         * 0 image resource, 1 title.
         */
        public static final int[] picAndTvView = R.styleable.picAndTvView;

        /**
         * 0 items clickable, 1 indicator visible, 2 scale type.
         */
        public static final int[] AdsViewPager = R.styleable.AdsViewPager;

        /**
         * 0 content, 1 arrow flag, 3 left icon, 5 image, 8 subtitle icon, 9 subtitle, 10 second
         * subtitle.
         */
        public static final int[] LineView = R.styleable.LineView;

        /**
         * 0 phone number.
         */
        public static final int[] GetCodeView = R.styleable.GetCodeView;

        /**
         * 0 max height.
         */
        public static final int[] MaxHeightRecyclerView = R.styleable.MaxHeightRecyclerView;

        /**
         * 0 icon, 3 title.
         */
        public static final int[] IconView = R.styleable.IconView;

        /**
         * 0 hideGo, 1 icon, 2 info text, 3 info color, 4 subtitle, 5 subtitle color, 6 title.
         */
        public static final int[] MineUserInfoDetialsView = R.styleable.MineUserInfoDetialsView;
    }
}
