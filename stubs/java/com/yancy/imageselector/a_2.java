// Stand-in for ImageSelector (com.yancy.imageselector): ImageConfig under the shrunk name its
// callers use, built by a_3 (ImageConfig.Builder). Builder names: e(int) = steepToolBarColor,
// b(int) = titleBgColor, d(int) = titleSubmitTextColor, c(int) = titleTextColor, a() = mutiSelect,
// b() = crop, a(x, y, w, h) = crop(aspectX, aspectY, outputX, outputY), c() = singleSelect,
// d() = showCamera, f(int) = mutiSelectMaxSize, a(list) = pathList, a(String) = filePath,
// a(int) = requestCode, e() = build. The colours, crop and camera settings are kept; the system
// picker used here has no use for them.
package com.yancy.imageselector;

import java.util.ArrayList;

public class a_2 {
    public static final int DEFAULT_REQUEST_CODE = 1002;

    final ImageLoader loader;
    final boolean multiSelect;
    final int maxSize;
    final ArrayList<String> pathList;
    final String filePath;
    final int requestCode;
    final boolean crop;
    final boolean showCamera;

    private a_2(a_3 b) {
        loader = b.loader;
        multiSelect = b.multiSelect;
        maxSize = b.maxSize;
        pathList = b.pathList;
        filePath = b.filePath;
        requestCode = b.requestCode;
        crop = b.crop;
        showCamera = b.showCamera;
    }

    public static class a_3 {
        private final ImageLoader loader;
        private boolean multiSelect = true;
        private int maxSize = 9;
        private ArrayList<String> pathList = new ArrayList<>();
        private String filePath = "/ImageSelector/Pictures";
        private int requestCode = DEFAULT_REQUEST_CODE;
        private boolean crop;
        private boolean showCamera;
        private int steepToolBarColor;
        private int titleBgColor;
        private int titleSubmitTextColor;
        private int titleTextColor;
        private int aspectX = 1;
        private int aspectY = 1;
        private int outputX = 500;
        private int outputY = 500;

        public a_3(ImageLoader loader) {
            this.loader = loader;
        }

        public a_3 e(int color) {
            steepToolBarColor = color;
            return this;
        }

        public a_3 b(int color) {
            titleBgColor = color;
            return this;
        }

        public a_3 d(int color) {
            titleSubmitTextColor = color;
            return this;
        }

        public a_3 c(int color) {
            titleTextColor = color;
            return this;
        }

        public a_3 a() {
            multiSelect = true;
            return this;
        }

        public a_3 c() {
            multiSelect = false;
            return this;
        }

        public a_3 b() {
            crop = true;
            return this;
        }

        public a_3 a(int aspectX, int aspectY, int outputX, int outputY) {
            crop = true;
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
            return this;
        }

        public a_3 d() {
            showCamera = true;
            return this;
        }

        public a_3 f(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public a_3 a(ArrayList<String> pathList) {
            this.pathList = pathList != null ? pathList : new ArrayList<>();
            return this;
        }

        public a_3 a(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public a_3 a(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public a_2 e() {
            return new a_2(this);
        }
    }
}
