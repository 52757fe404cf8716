package com.vallavel.lida.ui.widget.utils;

import android.app.Activity;
import android.content.Context;

import com.vallavel.lida.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Every method casts the Context to Activity, so callers must pass an Activity. Results arrive in
 * that Activity's onActivityResult under fixed request codes: 2 for choseSound, 188 for choseVideo
 * and the multiSelect variants, 3 for radioSelect. radioSelectTaking uses the requetCode given by
 * the caller. Because several pickers share 188, the result handler cannot tell from the code
 * alone whether a video, mixed or image-only picker produced it. All pickers share the same theme,
 * thumbnail scale of 0.5 and hidden camera button, except radioSelectTaking, where isCanical
 * decides whether the camera entry shows. The image and mixed pickers set minimumCompressSize(100)
 * and synOrAsy(true).
 */
public class ImagePictureSelectorUtils {

    /**
     * 音频选择
     *
     * @param context
     */
    public static void choseSound(Context context) {
        // 进入相册 as 的样式
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofAudio())
                .theme(R.style.picture_white_style)   // 主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(1)// 最大图片选择数量
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .videoMaxSecond(60)
                .videoMinSecond(3)
                .forResult(2);//结果回调onActivityResult code
    }

    /**
     * 视频选择
     *
     * @param context
     * @param videoMaxSecond 视频最大时长(秒)
     */
    public static void choseVideo(Context context, int videoMaxSecond) {
        // 进入相册 as 的样式
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_white_style)   // 主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪 true or false
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .previewEggs(true)//预览图片 底部是否显示收缩按钮 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .videoMaxSecond(videoMaxSecond)
                .videoMinSecond(3)
                .videoMinSecond(3)
                .forResult(188);//结果回调onActivityResult code

    }

    /**
     * 多选图片(包括视频和照片,最大9张)
     *
     * @param context
     */
    public static void multiSelect(Context context) {
        // 进入相册 as 的样式
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofAll())
                .theme(R.style.picture_white_style)   // 主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(9)// 最大图片选择数量
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(false)
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .previewEggs(true)//预览图片 底部是否显示收缩按钮 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .videoMaxSecond(16)
                .videoMinSecond(3)
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 多选图片(仅图片)
     *
     * @param context
     * @param maxSelectNum 最大选择数量
     */
    public static void multiSelect(Context context, int maxSelectNum) {
        // 进入相册 as 的样式
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)   // 主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(false)
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .previewEggs(true)//预览图片 底部是否显示收缩按钮 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .videoMaxSecond(16)
                .videoMinSecond(3)
                .forResult(188);//结果回调onActivityResult code
    }
    /**
     * 多选图片 image or video（不裁剪）
     *
     * @param context
     * @param maxSelectNum 最大选择数量
     */
    public static void multiSelect2(Context context, int maxSelectNum) {
        // 进入相册 as 的样式
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofAll())
                .theme(R.style.picture_white_style)   // 主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(false)
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .previewEggs(true)//预览图片 底部是否显示收缩按钮 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .videoMaxSecond(16)
                .videoMinSecond(3)
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 选择单张图片
     *
     * @param context
     */
    public static void radioSelect(Context context) {
        // 进入相册 as 的样式
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)   // 主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(1)// 最大图片选择数量
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪 true or false
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .previewEggs(true)//预览图片 底部是否显示收缩按钮 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .recordVideoSecond(16)

                .forResult(3);//结果回调onActivityResult code
    }

    /**
     *
     * @param context
     * @param maxSize  最大选择数量
     * @param selectionMode  //PictureConfig.SINGLE PictureConfig.MULTIPLE
     * @param isCanical  是否能拍照
     * @param requetCode  结果回调的请求码
     */
    public static void radioSelectTaking(Context context,final int maxSize,final int selectionMode,final boolean isCanical,final int requetCode) {
        // 进入相册 as 的样式
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)   // 主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(maxSize)// 最大图片选择数量
                .selectionMode(selectionMode)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(isCanical)// 是否显示拍照按钮
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪 true or false
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .previewEggs(true)//预览图片 底部是否显示收缩按钮 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .videoMaxSecond(16)
                .videoMinSecond(3)
                .recordVideoSecond(16)
                .forResult(requetCode);//结果回调onActivityResult code
    }
}
