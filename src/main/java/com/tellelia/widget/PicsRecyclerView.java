/*
 * Keeps a list of tiles in a four-column grid, with the add tile at its end while fewer than
 * MAX_PICS pictures are shown. addPic and removeAt both strip the add tile, change the list, put
 * the add tile back when there is room, refresh the whole grid and report the picture count
 * through onPicsChanged. Tapping the add tile looks up the hosting Activity and opens the camera
 * or album dialog. The adapter's list is the one shared state, read by getPics, getPaths and
 * remaining.
 */
package com.tellelia.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.library.app.R;
import com.tellelia.ui.mvp.model.Pic;
import com.tellelia.utils.CameraUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures picked for a post, four to a row, at most MAX_PICS. While there is room
 * the last tile is an "add" tile (a Pic with an empty url): tapping it offers the camera
 * (result 100) or the album (result 1002, "select_result"); the screen's onActivityResult then
 * calls addPic. The "x" on a picture removes it. getPics gives every tile, the add tile included;
 * getPaths only the pictures.
 * picNum, picCount and count are the screens' own counters of added pictures; a removal lowers
 * them again.
 */
public class PicsRecyclerView extends RecyclerView {

    /**
     * A full grid is nine pictures with no add tile; below that the add tile takes one more place.
     */
    public static final int MAX_PICS = 9;

    /**
     * All three are lowered by onRemoved on each removal, stop at zero, and are never raised in
     * this class.
     */
    public int picNum;
    public int picCount;
    public int count;

    private final PicsAdapter adapter;

    public PicsRecyclerView(Context context) {
        this(context, null);
    }

    public PicsRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicsRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Four tiles to a row.
        setLayoutManager(new GridLayoutManager(context, 4));
        setNestedScrollingEnabled(false);
        // The adapter's constructor already puts the add tile in, so an empty grid shows one tile.
        adapter = new PicsAdapter();
        setAdapter(adapter);
    }

    public void addPic(Pic pic) {
        adapter.addPic(pic);
    }

    public List<Pic> getPics() {
        // The adapter's own list, not a copy: it ends with the add tile while there is room, and
        // changes made through it are not drawn until the adapter is notified.
        return adapter.data;
    }

    /**
     * The urls (local paths or addresses) of the pictures, without the add tile.
     */
    public ArrayList<String> getPaths() {
        // Filters by empty url, the mark of the add tile, so the result holds only pictures, in
        // grid order.
        ArrayList<String> paths = new ArrayList<>();
        for (Pic pic : adapter.data) {
            if (!TextUtils.isEmpty(pic.url)) {
                paths.add(pic.url);
            }
        }
        return paths;
    }

    public PicsAdapter getPicsAdapter() {
        return adapter;
    }

    /**
     * How many more pictures fit.
     */
    protected int remaining() {
        // Counts from getPaths, so the add tile uses up no place: with six pictures, 9 - 6 = 3.
        return MAX_PICS - getPaths().size();
    }

    /**
     * Called when the add tile is tapped: offers the camera or the album.
     */
    protected void onAddClick(Activity activity) {
        // The item order fixes the choice: index 0 is the camera, any other index the album.
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{activity.getString(R.string.camera), activity.getString(R.string.album)},
                        (dialog, which) -> {
                            if (which == 0) {
                                CameraUtil.takePhoto(activity, false);
                            } else {
                                // The album request gets the number of free places, computed when
                                // the item is picked.
                                CameraUtil.selectImages(activity, remaining());
                            }
                        })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    protected Activity getActivity() {
        // Walks down the ContextWrapper chain until an Activity turns up; a chain that ends
        // without one gives null, and the add tile then ignores taps.
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Called after a picture was added or removed, with the number of pictures now shown.
     */
    protected void onPicsChanged(int pictures) {
    }

    private void onRemoved() {
        // Each counter is lowered only while above zero, so none goes negative.
        if (picNum > 0) picNum--;
        if (picCount > 0) picCount--;
        if (count > 0) count--;
    }

    private int dp(float value) {
        // Truncates: 4 dp at density 2.625 is 10.5 px, used as 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The tiles: the pictures, then the add tile while fewer than MAX_PICS are shown.
     */
    public class PicsAdapter extends RecyclerView.Adapter<PicsAdapter.TileHolder> {

        /**
         * Pictures in grid order, then at most one add tile, kept last by addPic and removeAt;
         * onBindViewHolder and getItemCount read it by position.
         */
        public final List<Pic> data = new ArrayList<>();

        PicsAdapter() {
            // An empty grid still gets its add tile.
            syncAddTile();
        }

        void addPic(Pic pic) {
            // Null or url-less input is dropped, since an empty url would be taken for the add
            // tile.
            if (pic == null || TextUtils.isEmpty(pic.url)) {
                return;
            }
            // The add tile comes off first so the new picture lands before it.
            removeAddTile();
            // Eight pictures plus the add tile: stripping leaves 8, the picture makes 9, and
            // syncAddTile adds nothing. With nine pictures there is no add tile to strip and the
            // new picture is dropped.
            if (data.size() < MAX_PICS) {
                data.add(pic);
            }
            syncAddTile();
            // Whole-list refresh, because the add tile may have gone besides the new picture
            // appearing.
            notifyDataSetChanged();
            // Reports the picture count, add tile excluded.
            onPicsChanged(getPaths().size());
        }

        void removeAt(int position) {
            // Rejects positions outside the list, including the -1 a holder gives while not laid
            // out, and the add tile itself.
            if (position < 0 || position >= data.size() || TextUtils.isEmpty(data.get(position).url)) {
                return;
            }
            data.remove(position);
            // The counters drop once per removed picture.
            onRemoved();
            // Stripping and re-adding keeps one add tile at the end: five pictures plus the add
            // tile, less one picture, is five entries; stripping gives four and syncAddTile five
            // again. From nine pictures the same steps bring the add tile back.
            removeAddTile();
            syncAddTile();
            notifyDataSetChanged();
            onPicsChanged(getPaths().size());
        }

        private void removeAddTile() {
            // Only an empty-url last entry counts as the add tile; a list ending in a picture is
            // left alone.
            if (!data.isEmpty() && TextUtils.isEmpty(data.get(data.size() - 1).url)) {
                data.remove(data.size() - 1);
            }
        }

        private void syncAddTile() {
            // Adds the tile only while under MAX_PICS entries; both editing methods strip the old
            // one first.
            if (data.size() < MAX_PICS) {
                // An empty url is what marks the add tile everywhere in this class.
                data.add(new Pic("", 0, 0));
            }
        }

        @NonNull
        @Override
        public TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // One tile layout serves both kinds of tile; binding decides what shows.
            FrameLayout tile = new FrameLayout(parent.getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Square tiles: as high as the grid column is wide.
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            // Full column width; the height comes from the square measure.
            tile.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // 4 dp on each side gives 8 dp gaps between neighbouring tiles.
            tile.setPadding(dp(4), dp(4), dp(4), dp(4));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tile.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView delete = new TextView(parent.getContext());
            delete.setText("\u00d7");
            delete.setTextColor(Color.WHITE);
            delete.setGravity(Gravity.CENTER);
            // Semi-transparent black behind the white cross so it stays readable on light
            // pictures.
            delete.setBackgroundColor(Color.parseColor("#99000000"));
            // 20 dp square in the top-right corner, drawn over the image because it is added last.
            tile.addView(delete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.RIGHT));
            return new TileHolder(tile, image, delete);
        }

        @Override
        public void onBindViewHolder(@NonNull TileHolder holder, int position) {
            // Holders are reused between both kinds of tile, so each branch sets the background,
            // delete visibility and click listener that the other branch changes.
            Pic pic = data.get(position);
            if (TextUtils.isEmpty(pic.url)) {
                // A new drawable per bind; it sizes its cross from the bounds it is given.
                holder.image.setImageDrawable(new AddDrawable());
                holder.image.setBackgroundColor(Color.parseColor("#F2F2F2"));
                holder.delete.setVisibility(GONE);
                holder.itemView.setOnClickListener(v -> {
                    Activity activity = getActivity();
                    // remaining() is checked again at tap time; without an Activity no dialog can
                    // be shown, so the tap is ignored.
                    if (activity != null && remaining() > 0) {
                        onAddClick(activity);
                    }
                });
            } else {
                // Clears any grey fill left from when this holder showed the add tile.
                holder.image.setBackground(null);
                Glide.with(holder.image.getContext()).load(pic.url).into(holder.image);
                holder.delete.setVisibility(VISIBLE);
                // The picture itself does nothing on tap; only the delete mark acts.
                holder.itemView.setOnClickListener(null);
                // The position is read at tap time so it matches the list as it is then; a -1 is
                // turned away by removeAt.
                holder.delete.setOnClickListener(v -> removeAt(holder.getAdapterPosition()));
            }
        }

        @Override
        public int getItemCount() {
            // Counts the add tile too.
            return data.size();
        }

        class TileHolder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView delete;

            TileHolder(FrameLayout tile, ImageView image, TextView delete) {
                super(tile);
                this.image = image;
                this.delete = delete;
            }
        }
    }

    /**
     * A grey "+" for the add tile.
     */
    private static class AddDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        AddDrawable() {
            paint.setColor(Color.parseColor("#BBBBBB"));
            paint.setStyle(Paint.Style.STROKE);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            // The arm is a fifth of the shorter side: in a 100 × 100 tile the bars run from 30 to
            // 70 through the centre, about 3.3 px thick, and never thinner than 2 px.
            float arm = Math.min(w, h) / 5;
            paint.setStrokeWidth(Math.max(2, arm / 6));
            canvas.drawLine(w / 2 - arm, h / 2, w / 2 + arm, h / 2, paint);
            canvas.drawLine(w / 2, h / 2 - arm, w / 2, h / 2 + arm, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because only the cross is painted and the rest of the bounds stays
            // clear.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
