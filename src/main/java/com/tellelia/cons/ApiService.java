/*
 * Declares Retrofit endpoints, each a form-encoded POST whose relative path is resolved against
 * the client's base URL and whose @Field parameters become form keys; every call returns an RxJava
 * Observable of Res wrapping WeChatPayInfo.
 */
package com.tellelia.cons;

import com.tellelia.common.inter.Res;
import com.tellelia.ui.mvp.model.WeChatPayInfo;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    @FormUrlEncoded
    @POST("User/Pay/app_order_pay")
    Observable<Res<WeChatPayInfo>> shopGoWxPay(@Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("Article/play_log")
    Observable<Res<WeChatPayInfo>> savePlayArticle(@Field("article_id") String id, @Field("value") String value, @Field("del") String del);

    @FormUrlEncoded
    @POST("Course/play_log")
    Observable<Res<WeChatPayInfo>> savePlayCourse(@Field("zhuanti_id") String zhuanti_id, @Field("course_id") String course_id, @Field("value") String value);

    @FormUrlEncoded
    @POST("Lessons/play_log")
    Observable<Res<WeChatPayInfo>> savePlayLessons(@Field("lesson_id") String id, @Field("value") String value, @Field("del") String del);
}
