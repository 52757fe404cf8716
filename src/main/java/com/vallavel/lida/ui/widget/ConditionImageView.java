/*
 * Shows up to nine image thumbnails for a post and opens a full-screen ImageWatcher viewer when
 * one is tapped. setImages picks one of three layouts from the image count: one large image, four
 * in a 2x2 arrangement, or a positional grid. For each thumbnail it loads the url and installs a
 * click listener that carries the image's index and a layout type. On a tap, computeBoudsBackward
 * rebuilds the index-to-thumbnail mapping, the Uri list and clickedImage from the current images.
 * The listener then hands these to the viewer, and the App singleton's imageWatcher field holds
 * the viewer helper while it is open.
 */
package com.vallavel.lida.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.nine.CustomLoadingUIProvider2;
import com.vallavel.lida.ui.widget.utils.GlideSimpleLoader;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ConditionImageView extends RelativeLayout {
    private BaseActivity view;
    /**
     * Replaced by setImages and read again on every tap, so the viewer always works from the list
     * that is current at tap time.
     */
    private List<String> images = new ArrayList<>();
    private ImageView imgsOne;
    private ImageView[] imageView;
    /**
     * mapping, dataList and clickedImage are rebuilt by computeBoudsBackward on each tap and then
     * read by the click handler in setClick.
     */
    SparseArray<ImageView> mapping;
    List<Uri> dataList ;
    ImageView clickedImage = null;
    public ConditionImageView(Context context) {
        this(context, null);
    }

    public ConditionImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_condition_image_constrait, this);
        imgsOne = (ImageView) findViewById(R.id.imgs_one);
        // The order of this array fixes the grid cell indices 0 to 8 that the type "2" and type
        // "3" layouts refer to.
        imageView = new ImageView[]{((ImageView) findViewById(R.id.image)),
                ((ImageView) findViewById(R.id.imageTwo)),
                ((ImageView) findViewById(R.id.imageThree)),
                ((ImageView) findViewById(R.id.image_four)),
                ((ImageView) findViewById(R.id.image_five)),
                ((ImageView) findViewById(R.id.image_six)),
                ((ImageView) findViewById(R.id.image_seven)),
                ((ImageView) findViewById(R.id.image_eight)),
                ((ImageView) findViewById(R.id.image_nine))};

    }
    /**
     * Rebuilds the position-to-thumbnail mapping and the Uri list from the current images. Type
     * "1" is the single image, "2" the four-image 2x2 layout, and "3" the plain positional grid.
     * clickedImage keeps its previous value when no position matches. Type "3" indexes the array
     * directly, so it maps only as many images as there are cells.
     */
    public void computeBoudsBackward(String type,int mPosition) {
        mapping = new SparseArray<>();

        dataList = new ArrayList<>();

        // setImages may store a null list, so this loop can throw NullPointerException. The catch
        // in the click handler logs it.
        for (String ff:images ) {
            dataList.add(Uri.parse(ff));
        }


        // Type "1" maps only index 0 to the large image, whatever mPosition is.
        if (type.equals("1")){
            clickedImage = imgsOne;
            mapping.put(0, imgsOne);
        }
        if (type.equals("2")){
            // four images occupy cells 0, 1, 3 and 4 of the grid
            for (int i = 0; i < images.size(); i++) {
                ImageView imageView = null;
                if (i == 0) {
                    imageView = this.imageView[0];
                }
                if (i == 1) {
                    imageView = this.imageView[1];
                }
                if (i==2){
                    imageView = this.imageView[3];
                }
                if (i==3){
                    imageView = this.imageView[4];
                }
                mapping.put(i, imageView);
                if (mPosition == i) {
                    if (i == 0) {
                        clickedImage = this.imageView[0];
                    }
                    if (i == 1) {
                        clickedImage = this.imageView[1];
                    }
                    if (i == 2) {
                        clickedImage = this.imageView[3];
                    }
                    if (i == 3) {
                        clickedImage = this.imageView[4];
                    }
                }
            }
        }
        if (type.equals("3")){
            for (int a = 0; a < images.size() && a < this.imageView.length; a++) {
                ImageView imageView = this.imageView[a];
                mapping.put(a, imageView);

                if (mPosition == a) {
                    clickedImage = this.imageView[a];
                }
            }
        }

    }
    /**
     * The parameter only decides which view gets the listener. The viewer opens from the field
     * clickedImage, which computeBoudsBackward sets from position and type.
     */
    public void setClick(ImageView clickedImage,int position,String type) {
         clickedImage.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 try {
                     int mposition = position;
                     computeBoudsBackward(type, mposition);
                     // The cast needs the context to be an Activity. Any exception in this block
                     // is caught and logged, so the tap then opens nothing.
                     final ImageWatcherHelper iwHelper = ImageWatcherHelper.with((Activity) view.getContext(),new GlideSimpleLoader());
                     final DecorationLayout decoration = new DecorationLayout(view.getContext());
                     iwHelper.setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                         @Override
                         public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clickedImageView, int pos, Uri uri, float animatedValue, int actionTag) {

                         }

                         @Override
                         public void onStateChanged(ImageWatcher imageWatcher, int pos, Uri uri, int actionTag) {
                             // Only action tags 3 and 4 change the global reference, setting it to
                             // this helper or clearing it. Other tags leave it as it is.
                             if (actionTag == 3){
                                 App.getInstance().imageWatcher = iwHelper;
                             }else if (actionTag == 4){
                                 App.getInstance().imageWatcher = null;
                             }
                         }
                     });
                     iwHelper.setTipView(decoration).setOnPageChangeListener(decoration)
                             .setLoadingUIProvider(new CustomLoadingUIProvider2());
                     decoration.attachImageWatcher(iwHelper);
                     // The helper is registered globally before show is called, so it is reachable
                     // even before any state change arrives.
                     App.getInstance().imageWatcher = iwHelper;
                     iwHelper.show(ConditionImageView.this.clickedImage, mapping, dataList);
                 } catch (Exception e) {
                     Log.e("ConditionImageView", "onClick: image viewer failed to open", e);
                 }
             }
         });
    }

    /**
     * The list is stored before the null and empty check. For a null or empty list, every
     * thumbnail keeps its earlier visibility and listener.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
        Log.e("-shy-", "setImages: ");
        if (images != null && images.size() > 0) {
            // For one image only the large view shows. Hidden grid cells keep any click listeners
            // they had, but they cannot be tapped while they are gone.
            if (images.size() == 1) {

                for (int k = 0; k < imageView.length; k++) {
                    imageView[k].setVisibility(View.GONE);
                }
                imgsOne.setVisibility(View.VISIBLE);


                String videPath = images.get(0);

                ImageLoader.loadSimpleImage(getContext(), videPath, imgsOne);
                setClick(imgsOne,0,"1");
            }else if (images.size()==4){
                imgsOne.setVisibility(View.GONE);
                // four images are laid out 2x2, skipping the third cell
                for (int k =0;k<images.size();k++){
                    // Images 0 and 1 go to cells 0 and 1, and images 2 and 3 go to cells 3 and 4.
                    // This matches the type "2" mapping in computeBoudsBackward.
                    if (k>1){
                        imageView[k+1].setVisibility(View.VISIBLE);
                        String videPath = images.get(k);
                        ImageLoader.loadImage(getContext(), videPath, imageView[k+1],false);
                        setClick(imageView[k+1],k,"2");

                    }else {
                        imageView[k].setVisibility(View.VISIBLE);
                        String videPath = images.get(k);
                        Log.e("-shy-", "s= " + videPath);
                        ImageLoader.loadImage(getContext(), videPath, imageView[k],false);
                        setClick(imageView[k],k,"2");
                    }
                }
                imageView[2].setVisibility(View.GONE);
                imageView[2].setOnClickListener(null);
                for (int b=5;b<9;b++){

                    imageView[b].setVisibility(View.GONE);
                    imageView[b].setOnClickListener(null);
                }


            }
            else {

                // Covers two, three and five or more images. For example, three images make cells
                // 0 to 2 visible and hide cells 3 to 8 with their listeners cleared. With more
                // than nine images, only the first nine are shown.
                for (int a = 0; a < 9; a++) {


                   imgsOne.setVisibility(View.GONE);
                        if (a < images.size()) {
                            this.imageView[a].setVisibility(View.VISIBLE);
                            String videPath = images.get(a);


                            ImageLoader.loadImage(getContext(), videPath, imageView[a],false);
                            setClick(this.imageView[a],a,"3");


                        } else{

                            imageView[a].setVisibility(View.GONE);
                            imageView[a].setOnClickListener(null);
                        }

                }

            }
        }
    }


    /**
     * Shows the view and only the large image, without installing a click listener and without
     * changing the images field. An empty list throws from get(0).
     */
    public void setOneImge(ArrayList<String> strings) {
        setVisibility(View.VISIBLE);
        for (int i = 0; i<9;i++){
            imageView[i].setVisibility(View.GONE);
        }
        imgsOne.setVisibility(View.VISIBLE);
        ImageLoader.loadSimpleImage(getContext(),strings.get(0),imgsOne);
    }
}
