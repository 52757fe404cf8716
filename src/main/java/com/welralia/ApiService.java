/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each abstract method pairs an HTTP
 * verb and a path, relative to the base URL of the Retrofit instance that builds it, with the
 * parameters that fill its query string, form body or multipart body. Each returns a RequestCall2
 * typed with RES and the model the payload is read into. GET methods put arguments in the query
 * string, where a null String is left out while an int is always sent; @FormUrlEncoded POST
 * methods send them as form fields and also skip nulls. Many paths are shared by several methods
 * that differ only in the parameters sent or the model read back, so choosing the method decides
 * the request as much as the path does. Each method ending in US targets a Country variant of its
 * depot, customer or order path.
 */
package com.welralia;

import com.vallavel.lida.ui.mvp.model.AdListDataEntityNew;
import com.vallavel.lida.ui.mvp.model.AddClient;
import com.vallavel.lida.ui.mvp.model.AddressInfoEntity;
import com.vallavel.lida.ui.mvp.model.AddressListBean;
import com.vallavel.lida.ui.mvp.model.Ads;
import com.vallavel.lida.ui.mvp.model.Adtos;
import com.vallavel.lida.ui.mvp.model.AgentBrand;
import com.vallavel.lida.ui.mvp.model.AgentExclusiveBean;
import com.vallavel.lida.ui.mvp.model.AgentInfoBean;
import com.vallavel.lida.ui.mvp.model.AgentJoin;
import com.vallavel.lida.ui.mvp.model.AgentLevel;
import com.vallavel.lida.ui.mvp.model.AgentMenuBean;
import com.vallavel.lida.ui.mvp.model.AjaxListBean;
import com.vallavel.lida.ui.mvp.model.AllNews;
import com.vallavel.lida.ui.mvp.model.AnMyTeamMEntity;
import com.vallavel.lida.ui.mvp.model.AnSwipeMeEntity;
import com.vallavel.lida.ui.mvp.model.AnswerComment;
import com.vallavel.lida.ui.mvp.model.ApplayRecord;
import com.vallavel.lida.ui.mvp.model.ApplyInfoBean;
import com.vallavel.lida.ui.mvp.model.ApplyInviteBean;
import com.vallavel.lida.ui.mvp.model.Article;
import com.vallavel.lida.ui.mvp.model.ArticleAndCommentDetial;
import com.vallavel.lida.ui.mvp.model.ArticleCat;
import com.vallavel.lida.ui.mvp.model.ArticleNews;
import com.vallavel.lida.ui.mvp.model.BillingRecordsAll;
import com.vallavel.lida.ui.mvp.model.BroadcastDetails;
import com.vallavel.lida.ui.mvp.model.CancelApplication;
import com.vallavel.lida.ui.mvp.model.CardBean;
import com.vallavel.lida.ui.mvp.model.CardRecordsBean;
import com.vallavel.lida.ui.mvp.model.Catalog;
import com.vallavel.lida.ui.mvp.model.CheckBindWx;
import com.vallavel.lida.ui.mvp.model.CheckIn;
import com.vallavel.lida.ui.mvp.model.Choiceness;
import com.vallavel.lida.ui.mvp.model.ChooseCountry;
import com.vallavel.lida.ui.mvp.model.CircleModel;
import com.vallavel.lida.ui.mvp.model.CityBean;
import com.vallavel.lida.ui.mvp.model.ClassInfoEntity;
import com.vallavel.lida.ui.mvp.model.Client;
import com.vallavel.lida.ui.mvp.model.CloudAfterSales;
import com.vallavel.lida.ui.mvp.model.Collect;
import com.vallavel.lida.ui.mvp.model.CollectCardBean;
import com.vallavel.lida.ui.mvp.model.ColumnEditData;
import com.vallavel.lida.ui.mvp.model.ColumnLists;
import com.vallavel.lida.ui.mvp.model.ColumnManagement;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.ConditionBgImage;
import com.vallavel.lida.ui.mvp.model.ConditionComment;
import com.vallavel.lida.ui.mvp.model.ConditionTaBgImage;
import com.vallavel.lida.ui.mvp.model.Course;
import com.vallavel.lida.ui.mvp.model.CourseCatBean;
import com.vallavel.lida.ui.mvp.model.CourseQuizInfo;
import com.vallavel.lida.ui.mvp.model.CourseZhuantiBean;
import com.vallavel.lida.ui.mvp.model.DaiLiAuditManagement;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.DeliveryDetails;
import com.vallavel.lida.ui.mvp.model.DishArticleEntity;
import com.vallavel.lida.ui.mvp.model.DynamDetials;
import com.vallavel.lida.ui.mvp.model.ECoupon;
import com.vallavel.lida.ui.mvp.model.ECouponShareBg;
import com.vallavel.lida.ui.mvp.model.EleOrderCreate;
import com.vallavel.lida.ui.mvp.model.EleOrderEntity;
import com.vallavel.lida.ui.mvp.model.EleOrderGoods;
import com.vallavel.lida.ui.mvp.model.EleOrderKehuData;
import com.vallavel.lida.ui.mvp.model.EleOrderNewOrder;
import com.vallavel.lida.ui.mvp.model.EleOrderPlantDatas;
import com.vallavel.lida.ui.mvp.model.ElectronicPurse;
import com.vallavel.lida.ui.mvp.model.ElectronicPurseDetials;
import com.vallavel.lida.ui.mvp.model.ElectronicPurseHeader;
import com.vallavel.lida.ui.mvp.model.ElectronicPurseZhuanZhang;
import com.vallavel.lida.ui.mvp.model.ExUserInfoBean;
import com.vallavel.lida.ui.mvp.model.ExamInfo;
import com.vallavel.lida.ui.mvp.model.ExpressDelivery;
import com.vallavel.lida.ui.mvp.model.FeeBean;
import com.vallavel.lida.ui.mvp.model.FindArticle;
import com.vallavel.lida.ui.mvp.model.FindComment;
import com.vallavel.lida.ui.mvp.model.FindFriends;
import com.vallavel.lida.ui.mvp.model.FindPatDetials;
import com.vallavel.lida.ui.mvp.model.FindRecommended;
import com.vallavel.lida.ui.mvp.model.FindSearch;
import com.vallavel.lida.ui.mvp.model.Food;
import com.vallavel.lida.ui.mvp.model.FoodDetail;
import com.vallavel.lida.ui.mvp.model.FoodsCat;
import com.vallavel.lida.ui.mvp.model.GooddetailsBean;
import com.vallavel.lida.ui.mvp.model.Goods;
import com.vallavel.lida.ui.mvp.model.GoodsClass;
import com.vallavel.lida.ui.mvp.model.GottaDetails;
import com.vallavel.lida.ui.mvp.model.HasGoods;
import com.vallavel.lida.ui.mvp.model.HealthCourses;
import com.vallavel.lida.ui.mvp.model.HotActivity;
import com.vallavel.lida.ui.mvp.model.HotColumnEntity;
import com.vallavel.lida.ui.mvp.model.ImageSign;
import com.vallavel.lida.ui.mvp.model.IndexCityData;
import com.vallavel.lida.ui.mvp.model.InfoDataEntity;
import com.vallavel.lida.ui.mvp.model.InviteExperience;
import com.vallavel.lida.ui.mvp.model.KeyWordListEntity;
import com.vallavel.lida.ui.mvp.model.LevelBean;
import com.vallavel.lida.ui.mvp.model.ManageColumnEntity;
import com.vallavel.lida.ui.mvp.model.ManageKuFuEntity;
import com.vallavel.lida.ui.mvp.model.MarkedCommit;
import com.vallavel.lida.ui.mvp.model.MessageTurnOn;
import com.vallavel.lida.ui.mvp.model.MineAnswer;
import com.vallavel.lida.ui.mvp.model.MineClientInfo;
import com.vallavel.lida.ui.mvp.model.MineIntegra;
import com.vallavel.lida.ui.mvp.model.MineNewUserInfoBean;
import com.vallavel.lida.ui.mvp.model.MineOrderContent;
import com.vallavel.lida.ui.mvp.model.MineProgram;
import com.vallavel.lida.ui.mvp.model.ModifyAttributes;
import com.vallavel.lida.ui.mvp.model.MoveRecordingsF;
import com.vallavel.lida.ui.mvp.model.MsgBroadcast;
import com.vallavel.lida.ui.mvp.model.MsgCondition;
import com.vallavel.lida.ui.mvp.model.MyAdvice;
import com.vallavel.lida.ui.mvp.model.MyAdviceDetail;
import com.vallavel.lida.ui.mvp.model.MyCardBean;
import com.vallavel.lida.ui.mvp.model.MyFenSi;
import com.vallavel.lida.ui.mvp.model.MyHistoryBean;
import com.vallavel.lida.ui.mvp.model.MyInviteBean;
import com.vallavel.lida.ui.mvp.model.MyMember;
import com.vallavel.lida.ui.mvp.model.MyQuestionAllContent;
import com.vallavel.lida.ui.mvp.model.MyQuestionContent;
import com.vallavel.lida.ui.mvp.model.MyQuestionDetials;
import com.vallavel.lida.ui.mvp.model.MyTeamBean;
import com.vallavel.lida.ui.mvp.model.MyteamEntity;
import com.vallavel.lida.ui.mvp.model.MyteamEntityPage;
import com.vallavel.lida.ui.mvp.model.NeedHot;
import com.vallavel.lida.ui.mvp.model.NeedTest;
import com.vallavel.lida.ui.mvp.model.NeedTextAnswer;
import com.vallavel.lida.ui.mvp.model.NeedTextDemo;
import com.vallavel.lida.ui.mvp.model.NeedUserInfo;
import com.vallavel.lida.ui.mvp.model.NewDetails;
import com.vallavel.lida.ui.mvp.model.NewEnDetails;
import com.vallavel.lida.ui.mvp.model.NewFind;
import com.vallavel.lida.ui.mvp.model.NewMYNCTeam;
import com.vallavel.lida.ui.mvp.model.NewMsgCount;
import com.vallavel.lida.ui.mvp.model.NewMsgSystem;
import com.vallavel.lida.ui.mvp.model.NewShareLevelInfo;
import com.vallavel.lida.ui.mvp.model.News;
import com.vallavel.lida.ui.mvp.model.Note;
import com.vallavel.lida.ui.mvp.model.Order;
import com.vallavel.lida.ui.mvp.model.OrderAssistant;
import com.vallavel.lida.ui.mvp.model.OrderBackListBean;
import com.vallavel.lida.ui.mvp.model.OrderBackShipBean;
import com.vallavel.lida.ui.mvp.model.OrderBean;
import com.vallavel.lida.ui.mvp.model.OrderHistory;
import com.vallavel.lida.ui.mvp.model.PendingPaymentDetails;
import com.vallavel.lida.ui.mvp.model.PointBean;
import com.vallavel.lida.ui.mvp.model.PraisePerson;
import com.vallavel.lida.ui.mvp.model.PrivilegeReward;
import com.vallavel.lida.ui.mvp.model.PueseGoTopUpRecord2;
import com.vallavel.lida.ui.mvp.model.QueDetialBean;
import com.vallavel.lida.ui.mvp.model.QuesAndContent;
import com.vallavel.lida.ui.mvp.model.QuizEntity;
import com.vallavel.lida.ui.mvp.model.Raise;
import com.vallavel.lida.ui.mvp.model.RaiseDetail;
import com.vallavel.lida.ui.mvp.model.RaiseItem;
import com.vallavel.lida.ui.mvp.model.Rank;
import com.vallavel.lida.ui.mvp.model.RankingBean;
import com.vallavel.lida.ui.mvp.model.RechargeRecordDetials;
import com.vallavel.lida.ui.mvp.model.RechargeRecording;
import com.vallavel.lida.ui.mvp.model.Recipe;
import com.vallavel.lida.ui.mvp.model.RecipesClass;
import com.vallavel.lida.ui.mvp.model.RecipoInfo;
import com.vallavel.lida.ui.mvp.model.RecordHistory;
import com.vallavel.lida.ui.mvp.model.RegiterDaysEntity;
import com.vallavel.lida.ui.mvp.model.ReleaseConditionClass;
import com.vallavel.lida.ui.mvp.model.ReleaseConditions;
import com.vallavel.lida.ui.mvp.model.RequestState;
import com.vallavel.lida.ui.mvp.model.ReturnDetails;
import com.vallavel.lida.ui.mvp.model.SearchAll;
import com.vallavel.lida.ui.mvp.model.SearchArticles;
import com.vallavel.lida.ui.mvp.model.SearchMoveStorehouseResult;
import com.vallavel.lida.ui.mvp.model.SearchTrainCourse;
import com.vallavel.lida.ui.mvp.model.SearchUserBean;
import com.vallavel.lida.ui.mvp.model.SelectedColumnEntity;
import com.vallavel.lida.ui.mvp.model.ShareUrl;
import com.vallavel.lida.ui.mvp.model.ShareUrlEntity;
import com.vallavel.lida.ui.mvp.model.ShipListEntity;
import com.vallavel.lida.ui.mvp.model.ShopCarListBean;
import com.vallavel.lida.ui.mvp.model.ShopUrlBean;
import com.vallavel.lida.ui.mvp.model.ShoppingBean;
import com.vallavel.lida.ui.mvp.model.ShoppingClassBean;
import com.vallavel.lida.ui.mvp.model.ShouQuanInfo;
import com.vallavel.lida.ui.mvp.model.Store;
import com.vallavel.lida.ui.mvp.model.SuperArticleEntity;
import com.vallavel.lida.ui.mvp.model.Talk;
import com.vallavel.lida.ui.mvp.model.TalkComment;
import com.vallavel.lida.ui.mvp.model.Teacher;
import com.vallavel.lida.ui.mvp.model.TeamAnAgent;
import com.vallavel.lida.ui.mvp.model.TeamBean;
import com.vallavel.lida.ui.mvp.model.TeamDataEntity;
import com.vallavel.lida.ui.mvp.model.TeamDataList;
import com.vallavel.lida.ui.mvp.model.ThemeRecipes;
import com.vallavel.lida.ui.mvp.model.TimeListInfo;
import com.vallavel.lida.ui.mvp.model.Train;
import com.vallavel.lida.ui.mvp.model.TrainAnswers;
import com.vallavel.lida.ui.mvp.model.TrainColumArticleDetails;
import com.vallavel.lida.ui.mvp.model.TrainColumDetails;
import com.vallavel.lida.ui.mvp.model.TrainColumMore;
import com.vallavel.lida.ui.mvp.model.TrainColumnMores;
import com.vallavel.lida.ui.mvp.model.TrainCourseComment;
import com.vallavel.lida.ui.mvp.model.TrainCourseDetails;
import com.vallavel.lida.ui.mvp.model.TrainCourseNew;
import com.vallavel.lida.ui.mvp.model.TrainCourseNews;
import com.vallavel.lida.ui.mvp.model.TrainCourseTopic;
import com.vallavel.lida.ui.mvp.model.UnreadEnytity;
import com.vallavel.lida.ui.mvp.model.Update;
import com.vallavel.lida.ui.mvp.model.UploadImage;
import com.vallavel.lida.ui.mvp.model.UserCenterBean;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.vallavel.lida.ui.mvp.model.Visit;
import com.vallavel.lida.ui.mvp.model.WayBillTwo;
import com.vallavel.lida.ui.mvp.model.WithdrawEntity;
import com.vallavel.lida.ui.mvp.model.ZhiBo;
import com.vallavel.lida.ui.mvp.model.webZipEntity;
import com.vallavel.lida.ui.stockfactory.mvp.model.ApplyListBean;
import com.vallavel.lida.ui.stockfactory.mvp.model.CheckCancelBean;
import com.vallavel.lida.ui.stockfactory.mvp.model.MoveGoodsBean;
import com.vallavel.lida.ui.stockfactory.mvp.model.YunGoodsBean;
import com.vallavel.lida.ui.stockfactory.mvp.model.YunOrderGoodsBean;
import com.tellelia.ui.mvp.model.WeChatPayInfo;
import com.utils.RES;

import network.RequestCall2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * @类的用途：Api
 */
public interface ApiService {
    // 地区选择数据
    @GET("Area")
    RequestCall2<RES<ArrayList<CityBean>>> Area(@Query("pid") String pid);

    /**
     * One-argument overload of uploadCityData: it posts only city_id to api/city and leaves the
     * payload untyped. The five-argument overload at the same path sends names and coordinates
     * instead and reads an IndexCityData payload.
     */
    @FormUrlEncoded
    @POST("api/city")
    RequestCall2<RES> uploadCityData(@Field("city_id") String city_id);

    /**
     * Coordinates are sent exactly as the caller formats them, so lat "31.2" becomes the field
     * lat=31.2. A null name or coordinate is dropped from the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("api/city")
    RequestCall2<RES<IndexCityData>> uploadCityData(@Field("provinceName") String provinceName, @Field("cityName") String cityName,
                                                    @Field("districtName") String districtName, @Field("lat") String lat, @Field("lng") String lng);

    // 异常信息提交地址
    @FormUrlEncoded
    @POST("api/error")
    RequestCall2<RES> uploadCrash(@Field("err_msg") String err_msg, @Field("err_model") String err_model, @Field("err_version") String err_version);

    /**
     * Takes no arguments and adds no query string; the depot time options come back as a list of
     * TimeListInfo.
     */
    @GET("User/DepotCount/time_list")
    RequestCall2<RES<ArrayList<TimeListInfo>>> getTimeList();

    /**
     * A parameterless GET whose payload stays untyped, so callers can read its result only through
     * the raw RES.
     */
    @GET("Antifake/Delivery/salesAdd")
    RequestCall2<RES> getAutoCode();

    /**
     * Argument order is what counts here: the first parameter is sent as the province field, the
     * second as city and the third as area, whatever the Java parameter names say.
     */
    @FormUrlEncoded
    @POST("Antifake/Customer/saveAddress")
    RequestCall2<RES> postModifyAddress(@Field("province") String name, @Field("city") String province, @Field("area") String city);

    /**
     * All ten registration values go in the query string of a GET, so they appear in the request
     * URL rather than in a body. Each null String is omitted, so passing null leaves that key out
     * entirely instead of sending it empty.
     */
    @GET("Antifake/Apply/registered")
    RequestCall2<RES> registerAgent(@Query("name") String name, @Query("mobile") String mobile, @Query("idcard") String idcard,
                                    @Query("address") String address, @Query("api_id") String api_id, @Query("headimg") String headimg,
                                    @Query("bid") String bid, @Query("province") String province, @Query("city") String city, @Query("area") String area);

    /**
     * Sends BrandLevel and bid as query values and reads the share link result into ShareUrl.
     */
    @GET("Antifake/Customer/createShareUrl")
    RequestCall2<RES<ShareUrl>> getCreateShareUrl(@Query("BrandLevel") String BrandLevel, @Query("bid") String bid);

    // 客户授权信息
    @GET("Antifake/Customer/shouquan")
    RequestCall2<RES<ShouQuanInfo>> getMyShouQuan(@Query("id") String id);

    /**
     * Queries the Antifake/Apply path itself with only an id and reads NewShareLevelInfo.
     */
    @GET("Antifake/Apply")
    RequestCall2<RES<NewShareLevelInfo>> getShareInfo(@Query("id") String id);

    /**
     * Pages through applications for one brand. p is an int and so is always present: Brand_ID "7"
     * with p 2 gives Antifake/Customer/applyList?Brand_ID=7&p=2.
     */
    @GET("Antifake/Customer/applyList")
    RequestCall2<RES<ArrayList<DaiLiAuditManagement>>> getDaiLiApply(@Query("Brand_ID") String Brand_ID, @Query("p") int p);

    /**
     * Sends the decision on one application as applyid, operate and targetremark on a GET.
     * Whatever string operate holds is passed through unchecked on this side, and a null
     * targetremark is dropped.
     */
    @GET("Antifake/Customer/passApply")
    RequestCall2<RES> getApplyResult(@Query("applyid") String applyid, @Query("operate") String operate, @Query("targetremark") String targetremark);


    /**
     * Although it shares a name with the quiz answer overload further down, this one takes one
     * string, sends it as Brand_ID and reads a list of MyteamEntity. Java tells the two
     * getAnswerList overloads apart only by arity.
     */
    @GET("Antifake/Customer/getMyteam")
    RequestCall2<RES<ArrayList<MyteamEntity>>> getAnswerList(@Query("Brand_ID") String mobile);

    /**
     * Same single Brand_ID query as getAnswerList(String), but on the getMyteamPage path and read
     * as MyteamEntityPage.
     */
    @GET("Antifake/Customer/getMyteamPage")
    RequestCall2<RES<ArrayList<MyteamEntityPage>>> getAnswerListPage(@Query("Brand_ID") String mobile);

    /**
     * The count for the brand comes back in an untyped RES, so callers must extract it from the
     * raw result themselves.
     */
    @GET("Antifake/Customer/getMyteamCount")
    RequestCall2<RES> getAgentNum(@Query("Brand_ID") String mobile);

    @Multipart
    @POST
    RequestCall2<RES<UploadImage>> uploadImage(@Url String fileUrl, @Part MultipartBody.Part file);

    /**
     * Every map entry becomes a form field. Retrofit rejects a null key or value with an
     * IllegalArgumentException when the request is built, so callers must put empty strings, not
     * nulls, into the map.
     */
    @FormUrlEncoded
    @POST("User/Kehu/add")
    RequestCall2<RES<AddClient>> commitAdd(@FieldMap HashMap<String, String> map);

    /**
     * getBrand and getAllBrand send the identical request to Antifake/Customer/getBrand with bid
     * and is_all; this one reads the list as AgentBrand.
     */
    @GET("Antifake/Customer/getBrand")
    RequestCall2<RES<ArrayList<AgentBrand>>> getBrand(@Query("bid") String bid, @Query("is_all") String is_all);

    /**
     * Same request as getBrand, read as a list of AgentLevel; only the is_all value passed in
     * changes what is asked for.
     */
    @GET("Antifake/Customer/getBrand")
    RequestCall2<RES<ArrayList<AgentLevel>>> getAllBrand(@Query("bid") String bid, @Query("is_all") String is_all);

    /**
     * Paged, searchable form of the tree query: the int page is always sent, while a null keyword
     * is dropped so the query carries no search term.
     */
    @GET("Antifake/Customer/getTree")
    RequestCall2<RES<ArrayList<AnMyTeamMEntity>>> CustomerGetThree(@Query("BrandLevel") String BrandLevel, @Query("Brand_ID") String Brand_ID,
                                                                   @Query("Customer_ID") String Customer_ID, @Query("page") int page, @Query("keyword") String keyword);

    /**
     * Same getTree path with only the three ids, so page and keyword are absent from the query
     * rather than sent with default values.
     */
    @GET("Antifake/Customer/getTree")
    RequestCall2<RES<ArrayList<AnMyTeamMEntity>>> CustomerGetThree2(@Query("BrandLevel") String BrandLevel, @Query("Brand_ID") String Brand_ID,
                                                                    @Query("Customer_ID") String Customer_ID);

    /**
     * Lists sales from others: page always goes out, and filters and pid are left out when null.
     * CustomerSalesTo sends the same three parameters to salesTo.
     */
    @GET("Antifake/Customer/salesFrom")
    RequestCall2<RES<ArrayList<AnSwipeMeEntity>>> CustomerSalesFrom(@Query("page") int page, @Query("filters") String filters, @Query("pid") String pid);

    /**
     * The lowercase index/customer path is sent exactly as written and is a different path from
     * Antifake/Customer/getBrand, even though the parameters match those of getBrand.
     */
    @GET("index/customer/getBrand")
    RequestCall2<RES<ArrayList<TeamAnAgent>>> getMYNCTeamAgent(@Query("bid") String bid, @Query("is_all") String is_all);

    /**
     * Parallel to CustomerGetThree, with the same five parameters, but on the index/customer path
     * and read into NewMYNCTeam.
     */
    @GET("index/customer/getTree")
    RequestCall2<RES<ArrayList<NewMYNCTeam>>> getMYNCTeamData(@Query("BrandLevel") String BrandLevel, @Query("Brand_ID") String Brand_ID,
                                                              @Query("Customer_ID") String Customer_ID, @Query("page") int page, @Query("keyword") String keyword);

    /**
     * Opposite direction to CustomerSalesFrom, with the same parameter order and the same handling
     * of nulls.
     */
    @GET("Antifake/Customer/salesTo")
    RequestCall2<RES<ArrayList<AnSwipeMeEntity>>> CustomerSalesTo(@Query("page") int page, @Query("filters") String filters, @Query("pid") String pid);

    @FormUrlEncoded
    @POST("User/DepotOrder/create")
    RequestCall2<RES> commitCreate(@FieldMap HashMap<String, String> map);

    /**
     * goods is a single form field, so any list of items must already be serialised into one
     * string by the caller.
     */
    @FormUrlEncoded
    @POST("User/Depot/edit_depot")
    RequestCall2<RES> moveHome(@Field("to_customer_id") String to_customer_id, @Field("goods") String goods, @Field("to_user_name") String to_user_name);

    /**
     * Search form of the move records. It shares User/Depot/yicang_list with getMoveRecord but
     * adds k and reads SearchMoveStorehouseResult; with k null it sends the same query
     * getMoveRecord does.
     */
    @GET("User/Depot/yicang_list")
    RequestCall2<RES<ArrayList<SearchMoveStorehouseResult>>> getSearchMoveRecord(@Query("p") int p, @Query("type") String type, @Query("k") String k);

    /**
     * Takes one order_id on the query of a GET; the result is untyped.
     */
    @GET("User/ElePackage/agree_cancel_transfer")
    RequestCall2<RES> agreeCancelTransfer(@Query("order_id") String order_id);

    /**
     * Uses form fields, so log_id, status and remark travel in the POST body. cancelAgree posts
     * log_id and status to cancel_agree without a remark.
     */
    @FormUrlEncoded
    @POST("User/YunMove/cancel")
    RequestCall2<RES> getYunMoveCancel(@Field("log_id") String log_id, @Field("status") String status, @Field("remark") String remark);

    /**
     * Targets User/DepotOrder with order_id. shareOrderImg, further down, hits
     * User/EleOrderNew/share with an oid instead.
     */
    @GET("User/DepotOrder/share_order_img")
    RequestCall2<RES> shareOrderImgto(@Query("order_id") String order_id);

    /**
     * The rescind call takes a mark note along with the log_id. The yichang_rescind_on and
     * yichang_rescind_off calls that follow take only the log_id.
     */
    @GET("User/Depot/yichang_rescind")
    RequestCall2<RES> setRevoke(@Query("log_id") String log_id, @Query("mark") String mark);

    /**
     * Same single log_id query as setRevokeRejection, sent to the yichang_rescind_on path.
     */
    @GET("User/Depot/yichang_rescind_on")
    RequestCall2<RES> setRevokeConsent(@Query("log_id") String log_id);

    @GET("User/Depot/yichang_rescind_off")
    RequestCall2<RES> setRevokeRejection(@Query("log_id") String log_id);

    /**
     * getCloudGoods and getCloudToGoods both read HasGoods, from User/Depot and User/Depot/goods
     * respectively. The US versions swap Depot for DepotCountry.
     */
    @GET("User/Depot")
    RequestCall2<RES<HasGoods>> getCloudGoods();

    /**
     * Parameterless GET on User/Depot/goods, read as HasGoods like getCloudGoods.
     */
    @GET("User/Depot/goods")
    RequestCall2<RES<HasGoods>> getCloudToGoods();

    // 物流公司列表
    @GET("User/Depot/ship_list")
    RequestCall2<RES<DeliveryDetails>> getCourier();

    // 物流公司列表
    @GET("Depot/ship_list_country")
    RequestCall2<RES<DeliveryDetails>> getCourierUS();

    /**
     * Same POST to User/Kehu/add with a form map as commitAdd, but the payload is left untyped.
     * Use commitAdd when the AddClient result is needed.
     */
    @FormUrlEncoded
    @POST("User/Kehu/add")
    RequestCall2<RES> commitChange(@FieldMap HashMap<String, String> map);

    /**
     * No-argument overload: the order list request goes out with no query string at all. The
     * three-argument overload adds type, k and p.
     */
    @GET("User/Depot/order_list")
    RequestCall2<RES<ArrayList<WayBillTwo>>> getMineCloud();

    /**
     * Example: type "1", k null and p 2 give User/Depot/order_list?type=1&p=2, because the null k
     * is dropped and the int page always stays.
     */
    @GET("User/Depot/order_list")
    RequestCall2<RES<ArrayList<WayBillTwo>>> getMineCloud(@Query("type") String type, @Query("k") String k, @Query("p") int p);

    /**
     * Pages message categories by type; p is an int and is always sent.
     */
    @GET("User/Message/cat_list")
    RequestCall2<RES<ArrayList<NewMsgSystem>>> getMsg(@Query("type") String type, @Query("p") int p);

    /**
     * The path starts with lowercase user while the YunMove cancel call uses User. Retrofit sends
     * each path with its case unchanged, and goods is again one pre-serialised string.
     */
    @FormUrlEncoded
    @POST("user/YunMove/move")
    RequestCall2<RES> getMove(@Field("goods") String goods, @Field("to_customer_id") String to_customer_id);

    /**
     * Page of move records without a search term; getSearchMoveRecord adds k to the same path.
     */
    @GET("User/Depot/yicang_list")
    RequestCall2<RES<ArrayList<MoveRecordingsF>>> getMoveRecord(@Query("p") int p, @Query("type") String type);

    /**
     * Parameterless GET on Exam/add_paper, read as ShareUrlEntity.
     */
    @GET("Exam/add_paper")
    RequestCall2<RES<ShareUrlEntity>> setShareUrl();

    /**
     * Sends only twitter_id; the forward count comes back in the untyped RES.
     */
    @GET("User/Twitter/zhuanfa_num")
    RequestCall2<RES> getZhuanFaNum(@Query("twitter_id") String twitter_id);

    /**
     * Pages the point purchase history; p is always sent.
     */
    @GET("User/Point/buy_list")
    RequestCall2<RES<ArrayList<RecordHistory>>> BuyList(@Query("p") int p);

    /**
     * Sends agent_level and agent_code in the query string of a GET even though the call edits
     * agent data.
     */
    @GET("User/Daili/edit")
    RequestCall2<RES> UpdatedDaiLiInFo(@Query("agent_level") String agent_level, @Query("agent_code") String agent_code);

    /**
     * The three-argument addAnswer posts to User/Quiz/answer, while the four-argument overload
     * goes to a different endpoint, User/Xquiz/addAnswer, so choosing an overload also chooses the
     * server path. images is one string, so several images must be joined by the caller.
     */
    @FormUrlEncoded
    @POST("User/Quiz/answer")
    RequestCall2<RES> addAnswer(@Field("quiz_id") String quiz_id, @Field("answer") String answer, @Field("images") String images);

    /**
     * The argument order is quiz_id, pid, answer, images. All four are String, so the compiler
     * will not catch swapped arguments.
     */
    @FormUrlEncoded
    @POST("User/Xquiz/addAnswer")
    RequestCall2<RES> addAnswer(@Field("quiz_id") String quiz_id, @Field("pid") String pid, @Field("answer") String answer,
                                @Field("images") String images);

    /**
     * First of five methods posting data_id, comment, f_user_id, f_user_name and type to
     * User/Find/comment. They differ only in the model the created comment is read into,
     * DishArticleEntity.CommentListBean here.
     */
    @FormUrlEncoded
    @POST("User/Find/comment")
    RequestCall2<RES<DishArticleEntity.CommentListBean>> addArticleComment(@Field("data_id") String data_id,
                                                                         @Field("comment") String comment, @Field("f_user_id") String f_user_id, @Field("f_user_name") String f_user_name,
                                                                         @Field("type") String type);

    /**
     * type is an int and always sent; data_id names the target of the follow action.
     */
    @GET("User/Act/friend")
    RequestCall2<RES> addAttention(@Query("type") int type, @Query("data_id") String data_id);

    /**
     * Same User/Find/comment request as addArticleComment, read as FindComment.
     */
    @FormUrlEncoded
    @POST("User/Find/comment")
    RequestCall2<RES<FindComment>> addCommentList(@Field("data_id") String data_id, @Field("comment") String comment,
                                                 @Field("f_user_id") String f_user_id, @Field("f_user_name") String f_user_name, @Field("type") String type);

    /**
     * Fullest of three calls posting to User/Twitter/add: beyond the fields addDynamic sends, it
     * carries obj_id and task_id. Null arguments are dropped from the form, so null obj_id and
     * task_id produce exactly the body addDynamic sends.
     */
    @FormUrlEncoded
    @POST("User/Twitter/add")
    RequestCall2<RES<Condition>> addContent(@Field("content") String content, @Field("images") String images,
                                           @Field("talk_type") String talk_type, @Field("position") String position, @Field("position_x") String position_x,
                                           @Field("position_y") String position_y, @Field("affix") String affix, @Field("affix_type") String affix_type,
                                           @Field("obj_id") String obj_id, @Field("task_id") String task_id);

    /**
     * Eight-field form of the twitter post. addDynamic2 adds active_id and addContent adds obj_id
     * and task_id on top of these fields.
     */
    @FormUrlEncoded
    @POST("User/Twitter/add")
    RequestCall2<RES<Condition>> addDynamic(@Field("content") String content, @Field("images") String images,
                                           @Field("talk_type") String talk_type, @Field("position") String position, @Field("position_x") String position_x,
                                           @Field("position_y") String position_y, @Field("affix") String affix, @Field("affix_type") String affix_type);

    /**
     * addDynamic plus active_id; with a null active_id the form matches addDynamic exactly.
     */
    @FormUrlEncoded
    @POST("User/Twitter/add")
    RequestCall2<RES<Condition>> addDynamic2(@Field("content") String content, @Field("images") String images,
                                            @Field("talk_type") String talk_type, @Field("position") String position, @Field("position_x") String position_x,
                                            @Field("position_y") String position_y, @Field("affix") String affix, @Field("affix_type") String affix_type,
                                            @Field("active_id") String active_id);

    /**
     * Posts to User/Lessons with lesson_id in front of the same nine fields addLessons sends, so
     * this is the call that names an existing lesson.
     */
    @FormUrlEncoded
    @POST("User/Lessons")
    RequestCall2<RES> addEditLessons(@Field("lesson_id") String lesson_id, @Field("column_id") String column_id, @Field("title") String title,
                                     @Field("subtitle") String subtitle, @Field("image") String image, @Field("affix_type") String affix_type,
                                     @Field("status") String status, @Field("is_read") String is_read, @Field("content") String content,
                                     @Field("affix") String affix);

    /**
     * Same User/Find/comment request, read as RecipoInfo.CommentListBean.
     */
    @FormUrlEncoded
    @POST("User/Find/comment")
    RequestCall2<RES<RecipoInfo.CommentListBean>> addFindComment(@Field("data_id") String data_id, @Field("comment") String comment,
                                                                @Field("f_user_id") String f_user_id, @Field("f_user_name") String f_user_name, @Field("type") String type);

    /**
     * Sends data_id and type to User/Find/likes; setRecipoLike sends the identical request.
     */
    @GET("User/Find/likes")
    RequestCall2<RES> addFindLikes(@Query("data_id") String data_id, @Query("type") String type);

    /**
     * Form post to User/Dynam/add; image and affix are single strings, so any list must be joined
     * first.
     */
    @FormUrlEncoded
    @POST("User/Dynam/add")
    RequestCall2<RES> addFindRecommed(@Field("sub_title") String sub_title, @Field("image") String image, @Field("affix") String affix,
                                      @Field("type") String type);

    /**
     * Comments on one twitter post. f_user_id and f_user_name are dropped when null, which leaves
     * only twitter_id and comment in the form.
     */
    @FormUrlEncoded
    @POST("User/Twitter/icomment")
    RequestCall2<RES<ConditionComment>> addIComment(@Field("twitter_id") String twitter_id, @Field("comment") String comment,
                                                   @Field("f_user_id") String f_user_id, @Field("f_user_name") String f_user_name);

    /**
     * Despite the add prefix, this is a parameterless GET that reads KeyWordListEntity.
     */
    @GET("User/Recipo/keyword_list")
    RequestCall2<RES<KeyWordListEntity>> addKeyWordList();

    /**
     * Sends the same fields as addEditLessons minus lesson_id and reads the result as
     * ColumnManagement.
     */
    @FormUrlEncoded
    @POST("User/Lessons")
    RequestCall2<RES<ColumnManagement>> addLessons(@Field("column_id") String column_id, @Field("title") String title,
                                                  @Field("subtitle") String subtitle, @Field("image") String image, @Field("affix_type") String affix_type,
                                                  @Field("status") String status, @Field("is_read") String is_read, @Field("content") String content,
                                                  @Field("affix") String affix);

    /**
     * Posts cat_id, the question text and an images string to User/Quiz/add.
     */
    @FormUrlEncoded
    @POST("User/Quiz/add")
    RequestCall2<RES> addQuestion(@Field("cat_id") String cat_id, @Field("question") String question, @Field("images") String images);

    /**
     * Creates an address with seven form fields. updetaShopAddress posts the same fields plus id
     * to the same User/ShopAddress path.
     */
    @FormUrlEncoded
    @POST("User/ShopAddress")
    RequestCall2<RES> addShopAddress(@Field("province_id") String province_id, @Field("city_id") String city_id,
                                     @Field("district_id") String district_id, @Field("address") String address, @Field("user_mobile") String user_mobile,
                                     @Field("user_name") String user_name, @Field("is_default") String is_default);

    /**
     * The comment text travels as a query parameter of a GET, so it is URL-encoded into the
     * request line rather than sent in a body.
     */
    @GET("Talk/comment_add")
    RequestCall2<RES<TalkComment>> addTalkComment(@Query("talk_id") String talk_id, @Query("comment") String comment);

    /**
     * The query key new is a Java keyword, so the parameter is named isNew. p is a String here, so
     * a null page is omitted rather than sent.
     */
    @GET("Home/Xquiz/ajax_list")
    RequestCall2<RES<ArrayList<AjaxListBean>>> ajaxList(@Query("p") String p, @Query("hot") String hot, @Query("new") String isNew);

    /**
     * Form post whose payload is a plain String; num and aid are strings, so numbers must be
     * formatted by the caller.
     */
    @FormUrlEncoded
    @POST("Apply/add")
    RequestCall2<RES<String>> applyAdd(@Field("name") String name, @Field("phone") String phone, @Field("card") String card,
                                       @Field("referrer") String referrer, @Field("num") String num, @Field("aid") String aid);

    /**
     * Sends id and uid as query values and reads ApplyInfoBean.
     */
    @GET("Apply/info")
    RequestCall2<RES<ApplyInfoBean>> applyInfo(@Query("id") String id, @Query("uid") String uid);

    /**
     * Reads ApplyInviteBean for one id.
     */
    @GET("Apply/invite")
    RequestCall2<RES<ApplyInviteBean>> applyInvite(@Query("id") String id);

    /**
     * Pages the stock apply records; p is an int and always sent.
     */
    @GET("User/Yun/apply_list")
    RequestCall2<RES<ArrayList<ApplyListBean>>> applyList(@Query("p") int p);

    /**
     * Reads WeChatPayInfo for the invite with the given id.
     */
    @GET("Apply/payInvite")
    RequestCall2<RES<WeChatPayInfo>> applyPayInvite(@Query("id") String id);

    /**
     * Parameterless GET with an untyped result.
     */
    @GET("User/Agent/applyUpgrade")
    RequestCall2<RES> applyUpgrade();

    /**
     * The buy calls for a column, a course and a course zhuanti each send one id query on a GET
     * and return an untyped RES.
     */
    @GET("Column/buy")
    RequestCall2<RES> buyColumn(@Query("column_id") String column_id);

    @GET("Course/buy")
    RequestCall2<RES> buyCourse(@Query("course_id") String course_id);

    @GET("CourseZhuanti/buy")
    RequestCall2<RES> buyCourseZhuanTi(@Query("zhuanti_id") String zhuanti_id);

    /**
     * Parameterless GET whose payload is read as a plain String.
     */
    @GET("User/User/cInvite")
    RequestCall2<RES<String>> cInvite();

    /**
     * Posts log_id and status to cancel_agree, without the remark that getYunMoveCancel adds.
     */
    @FormUrlEncoded
    @POST("User/YunMove/cancel_agree")
    RequestCall2<RES> cancelAgree(@Field("log_id") String log_id, @Field("status") String status);

    /**
     * Pages collection-card records; p is always sent.
     */
    @GET("User/CollectionCard/logs")
    RequestCall2<RES<ArrayList<CardRecordsBean>>> cardRecords(@Query("p") int p);

    /**
     * Posts the new value in a single pwd field to User/Daili/save.
     */
    @FormUrlEncoded
    @POST("User/Daili/save")
    RequestCall2<RES> changePsw(@Field("pwd") String pwd);

    /**
     * Parameterless check whose outcome is read only from the untyped RES.
     */
    @GET("User/Daili/check_agent_level")
    RequestCall2<RES> checkAgentLevel();

    /**
     * The path begins with lowercase user/helper and is sent with that case unchanged.
     */
    @GET("user/helper/check_wx")
    RequestCall2<RES<CheckBindWx>> checkBindWx();

    /**
     * Parameterless GET on User/YunLog/depot_list, read as CheckCancelBean.
     */
    @GET("User/YunLog/depot_list")
    RequestCall2<RES<CheckCancelBean>> checkCancel();

    /**
     * Sends user_name and type as query values; the result is untyped.
     */
    @GET("User/Index/check_daili")
    RequestCall2<RES> checkDaiLi(@Query("user_name") String user_name, @Query("type") String type);

    /**
     * Parameterless sign-in check with an untyped result.
     */
    @GET("User/Sign/check")
    RequestCall2<RES> checkSign();

    /**
     * GET overload of collect that lists favourites: type is an int and always sent, while del is
     * dropped when null. The POST overload at the same User/Favorite path changes a favourite, and
     * collect(String) goes to another path, so the argument list fully decides which request is
     * made.
     */
    @GET("User/Favorite")
    RequestCall2<RES<ArrayList<Collect>>> collect(@Query("type") int type, @Query("del") String del);

    /**
     * cancel is an int and is always in the form, so it can never be left out. The form goes to
     * the same User/Favorite path as the listing GET.
     */
    @FormUrlEncoded
    @POST("User/Favorite")
    RequestCall2<RES> collect(@Field("type") int type, @Field("target_id") String target_id, @Field("cancel") int cancel,
                              @Field("target_name") String target_name);

    /**
     * The single-String overload targets User/Xquiz/collect and sends the same request as
     * setCollectInfo.
     */
    @GET("User/Xquiz/collect")
    RequestCall2<RES> collect(@Query("quiz_id") String quiz_id);

    /**
     * Country twin of commitAdd: it posts the map to User/KehuCountry/add and reads AddClient.
     */
    @FormUrlEncoded
    @POST("User/KehuCountry/add")
    RequestCall2<RES<AddClient>> commitAddUS(@FieldMap HashMap<String, String> map);

    /**
     * Same request as commitAddUS with an untyped result.
     */
    @FormUrlEncoded
    @POST("User/KehuCountry/add")
    RequestCall2<RES> commitChangeUS(@FieldMap HashMap<String, String> map);

    /**
     * commitEleOrderCreate and commitEleOrderCreate2 post the same map to User/EleOrderNew/order
     * and read EleOrderNewOrder or EleOrderPlantDatas. getEleOrderCreate posts two fixed fields to
     * that same path.
     */
    @FormUrlEncoded
    @POST("User/EleOrderNew/order")
    RequestCall2<RES<EleOrderNewOrder>> commitEleOrderCreate(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("User/EleOrderNew/order")
    RequestCall2<RES<EleOrderPlantDatas>> commitEleOrderCreate2(@FieldMap HashMap<String, String> map);

    /**
     * Country order creation from a form map; null map values are rejected when the request is
     * built.
     */
    @FormUrlEncoded
    @POST("User/DepotOrderCountry/order")
    RequestCall2<RES> commitEnCreate(@FieldMap HashMap<String, String> map);

    /**
     * Parameterless GET on Course/cat, read as a list of CourseCatBean.
     */
    @GET("Course/cat")
    RequestCall2<RES<ArrayList<CourseCatBean>>> courseCat();

    /**
     * p is a String here, so a null page is omitted. getCourseZhuanTi queries the same path with
     * an int page and the arguments in the opposite order.
     */
    @GET("CourseZhuanti")
    RequestCall2<RES<ArrayList<CourseZhuantiBean>>> courseZhuanti(@Query("p") String p, @Query("cat_id") String cat_id);

    /**
     * Sends only id to Apply/delNoPayInvite; the result is untyped.
     */
    @GET("Apply/delNoPayInvite")
    RequestCall2<RES> delNoPayInvite(@Query("id") String id);

    /**
     * The path already carries a fixed t=1 query, and Retrofit appends del after it: del "5" gives
     * User/RaiseOrder?t=1&del=5. getRaiseOrder and getRaiseOrders reach User/RaiseOrder without t.
     */
    @GET("User/RaiseOrder?t=1")
    RequestCall2<RES> delRaiseOrder(@Query("del") String del);

    /**
     * Sends del to User/Theme; the result is untyped.
     */
    @GET("User/Theme")
    RequestCall2<RES> delTheme(@Query("del") String del);

    /**
     * Sends only del to User/Lessons. getIsCloseLesson adds t, and getMyColumnLessons sends only a
     * page to the same path.
     */
    @GET("User/Lessons")
    RequestCall2<RES> deleteColumn(@Query("del") String del);

    /**
     * Sends user_mobile on the query of a GET; the result is untyped.
     */
    @GET("User/User/delete_user_mobile")
    RequestCall2<RES> deleteUserMobile(@Query("user_mobile") String user_mobile);

    /**
     * Takes one twitter_id; the result is untyped.
     */
    @GET("User/Twitter/del")
    RequestCall2<RES> deteleCondition(@Query("twitter_id") String twitter_id);

    /**
     * Parameterless GET on Activity, read as HotActivity.
     */
    @GET("Activity")
    RequestCall2<RES<HotActivity>> getActivity();

    /**
     * Parameterless GET on Index/ad_list_new, read as AdListDataEntityNew; getBanner reads the
     * same model with a type query.
     */
    @GET("Index/ad_list_new")
    RequestCall2<RES<AdListDataEntityNew>> getAdListDataNew();

    /**
     * k travels as a form field of a POST. getAddressInfos posts the same field to
     * user_address_info, and neither path has the User/ prefix.
     */
    @FormUrlEncoded
    @POST("Depot/address_info")
    RequestCall2<RES<AddressInfoEntity>> getAddressInfo(@Field("k") String k);

    /**
     * Same k field as getAddressInfo, on Depot/user_address_info, read into the same
     * AddressInfoEntity model.
     */
    @FormUrlEncoded
    @POST("Depot/user_address_info")
    RequestCall2<RES<AddressInfoEntity>> getAddressInfos(@Field("k") String k);

    /**
     * getAds and getAdsTwo send the same Ad?id query, with id always present as an int, and differ
     * only in reading Ads or Adtos.
     */
    @GET("Ad")
    RequestCall2<RES<Ads>> getAds(@Query("id") int id);

    @GET("Ad")
    RequestCall2<RES<Adtos>> getAdsTwo(@Query("id") int id);

    /**
     * Parameterless GET read as a list of AgentExclusiveBean.
     */
    @GET("User/Agent/exclusive")
    RequestCall2<RES<ArrayList<AgentExclusiveBean>>> getAgentExclusive();

    /**
     * Parameterless GET read as AgentInfoBean.
     */
    @GET("User/Agent/getInfo")
    RequestCall2<RES<AgentInfoBean>> getAgentInfo();

    /**
     * Parameterless GET read as a list of AgentMenuBean.
     */
    @GET("User/Agent/menu")
    RequestCall2<RES<ArrayList<AgentMenuBean>>> getAgentMenu();

    /**
     * getAllNews and getNumNews both read AllNews, from Activity/msg_num and User/Message/num
     * respectively.
     */
    @GET("Activity/msg_num")
    RequestCall2<RES<AllNews>> getAllNews();

    /**
     * Reads one recharge record by amount_id.
     */
    @GET("User/Pay/user_amount_info")
    RequestCall2<RES<RechargeRecordDetials>> getAmountInfo(@Query("amount_id") String amount_id);

    /**
     * Filters recharge records by type, data and a money range. Any null filter is dropped while p
     * always goes out: money_start "10", money_end null and p 1 give ?money_start=10&p=1 with the
     * other null keys also absent.
     */
    @GET("User/Pay/user_amount_list")
    RequestCall2<RES<ArrayList<RechargeRecording>>> getAmountRayRecording(@Query("type") String type, @Query("data") String data,
                                                                        @Query("money_start") String money_start, @Query("money_end") String money_end, @Query("p") int p);

    /**
     * p is a String here; the answers come back as AjaxListBean, the model ajaxList also reads.
     */
    @GET("Home/Xquiz/getAnswer")
    RequestCall2<RES<ArrayList<AjaxListBean>>> getAnswer(@Query("p") String p, @Query("quiz_id") String quiz_id);

    /**
     * Three-argument getAnswerList, unrelated to the Brand_ID overload above: it pages the answers
     * of one quiz on User/Shichang/answer_list, with limit dropped when null.
     */
    @GET("User/Shichang/answer_list")
    RequestCall2<RES<ArrayList<MyAdviceDetail>>> getAnswerList(@Query("quiz_id") String quiz_id, @Query("p") int p,
                                                              @Query("limit") String limit);

    /**
     * Pages apply records from User/Depot/apply_list; p is always sent.
     */
    @GET("User/Depot/apply_list")
    RequestCall2<RES<ArrayList<ApplayRecord>>> getApplayRecord(@Query("p") int p);

    /**
     * goods and pic are single strings, so lists must be joined by the caller before posting.
     */
    @FormUrlEncoded
    @POST("User/Yun/apply")
    RequestCall2<RES> getApply(@Field("goods") String goods, @Field("pic") String pic, @Field("apply_mark") String apply_mark);

    /**
     * getArticle, getArticles and getTemplate all query Article/lists with cat_id and p. The first
     * two read SearchArticles and getTemplate reads CircleModel.
     */
    @GET("Article/lists")
    RequestCall2<RES<ArrayList<SearchArticles>>> getArticle(@Query("cat_id") String cat_id, @Query("p") int p);

    /**
     * Sends article_id only; the collect result is untyped.
     */
    @GET("Article/collect")
    RequestCall2<RES> getArticleCollect(@Query("article_id") String article_id);

    /**
     * Pages comments of one article into ArticleAndCommentDetial, the same model getLessonsComment
     * reads.
     */
    @GET("Article/comment_list")
    RequestCall2<RES<ArrayList<ArticleAndCommentDetial>>> getArticleComment(@Query("article_id") String article_id, @Query("p") int p);

    /**
     * Three methods read Article/info for one article_id, into ArticleNews, GottaDetails or
     * TrainColumArticleDetails. The request is identical; only the parsing target differs.
     */
    @GET("Article/info")
    RequestCall2<RES<ArticleNews>> getArticleDetical(@Query("article_id") String article_id);

    @GET("Article/info")
    RequestCall2<RES<GottaDetails>> getArticleDeticalto(@Query("article_id") String article_id);

    @GET("Article/info")
    RequestCall2<RES<TrainColumArticleDetails>> getArticleDeticaltoList(@Query("article_id") String article_id);

    /**
     * Shares Article/hot with getNeedHot, which reads NeedHot instead of Article.
     */
    @GET("Article/hot")
    RequestCall2<RES<ArrayList<Article>>> getArticleHot(@Query("p") int p, @Query("type") String type);

    /**
     * Sends article_id only; the like result is untyped.
     */
    @GET("Article/likes")
    RequestCall2<RES> getArticleLike(@Query("article_id") String article_id);

    /**
     * Searches via Article/search2, which is a different path from getSearchArticle's
     * Article/search and takes no pid.
     */
    @GET("Article/search2")
    RequestCall2<RES<ArrayList<Article>>> getArticleSearch(@Query("keyword") String keyword, @Query("p") int p);

    /**
     * Reports a share by article_id and reads the result as a list of Article.
     */
    @GET("Article/share_num")
    RequestCall2<RES<ArrayList<Article>>> getArticleSharenum(@Query("article_id") String article_id);

    /**
     * Same request as getArticle, read into the same SearchArticles model.
     */
    @GET("Article/lists")
    RequestCall2<RES<ArrayList<SearchArticles>>> getArticles(@Query("cat_id") String cat_id, @Query("p") int p);

    /**
     * type is dropped when null, leaving a bare Index/getBanner request.
     */
    @GET("Index/getBanner")
    RequestCall2<RES<AdListDataEntityNew>> getBanner(@Query("type") String type);

    /**
     * Parameterless GET read as ConditionBgImage; setBgImage posts a new image to set_bg_img.
     */
    @GET("User/User/get_bg_img")
    RequestCall2<RES<ConditionBgImage>> getBgImage();

    /**
     * Pages cancel records; a null type is dropped while p stays.
     */
    @GET("User/YunLog/cancel_log")
    RequestCall2<RES<ArrayList<CancelApplication>>> getCancelLog(@Query("p") int p, @Query("type") String type);

    /**
     * Reads the card for one order_id.
     */
    @GET("User/CollectionCard/getCard")
    RequestCall2<RES<CardBean>> getCard(@Query("order_id") String order_id);

    /**
     * pid is an int here and is always sent, unlike the String pid of getClasses.
     */
    @GET("Class/classChild")
    RequestCall2<RES<ArrayList<ArticleCat>>> getClassChild(@Query("pid") int pid);

    /**
     * Reads the class info for one class_id.
     */
    @GET("User/Recipo/class_info")
    RequestCall2<RES<ClassInfoEntity>> getClassId(@Query("class_id") String class_id);

    /**
     * Quiz/classes with pid; getSearchClassesData sends k to the same path instead.
     */
    @GET("Quiz/classes")
    RequestCall2<RES<ArrayList<AnswerComment>>> getClasses(@Query("pid") String pid);

    /**
     * getClient and getClientCountry are parameterless and read Client lists from User/Kehu/index
     * and User/KehuCountry/index.
     */
    @GET("User/Kehu/index")
    RequestCall2<RES<ArrayList<Client>>> getClient();

    @GET("User/KehuCountry/index")
    RequestCall2<RES<ArrayList<Client>>> getClientCountry();

    /**
     * Reads one client by kehu_id; getClientInfoUS sends the same key to User/KehuCountry/info.
     */
    @GET("User/Kehu/info")
    RequestCall2<RES<MineClientInfo>> getClientInfo(@Query("kehu_id") String kehu_id);

    @GET("User/KehuCountry/info")
    RequestCall2<RES<MineClientInfo>> getClientInfoUS(@Query("kehu_id") String kehu_id);

    /**
     * Country twin of getCloudGoods on User/DepotCountry.
     */
    @GET("User/DepotCountry")
    RequestCall2<RES<HasGoods>> getCloudGoodsUS();

    @GET("User/DepotCountry/goods")
    RequestCall2<RES<HasGoods>> getCloudToGoodsUS();

    /**
     * Reads coin details for one order_id.
     */
    @GET("User/ElePackage/coin_detail")
    RequestCall2<RES<ElectronicPurseDetials>> getCoinDetail(@Query("order_id") String order_id);

    /**
     * Header totals for the coin log, taking the same five filters as getNewCoinLog without its
     * page. Null filters are dropped.
     */
    @GET("User/ElePackage/base_coin")
    RequestCall2<RES<ElectronicPurseHeader>> getCoinLogHeaderData(@Query("log_type") String log_type, @Query("date") String date,
                                                                 @Query("name") String name, @Query("money_start") String money_start, @Query("money_end") String money_end);

    /**
     * The lowercase user/CollectionCard path is sent as written; the result is read as
     * CollectCardBean.
     */
    @GET("user/CollectionCard")
    RequestCall2<RES<CollectCardBean>> getCollectionCard();

    /**
     * Pages columns; p is always sent.
     */
    @GET("Column")
    RequestCall2<RES<ArrayList<SelectedColumnEntity>>> getColumn(@Query("p") int p);

    /**
     * Reads one column by column_id.
     */
    @GET("Column/info")
    RequestCall2<RES<TrainColumDetails>> getColumnInfo(@Query("column_id") String column_id);

    /**
     * Shares User/Twitter/index with getConditionTwo, which adds user_id, on and talk_name.
     */
    @GET("User/Twitter/index")
    RequestCall2<RES<ArrayList<Condition>>> getCondition(@Query("p") int p, @Query("type") String type);

    /**
     * Pages comments of one twitter post; p is always sent.
     */
    @GET("User/Twitter/comment_list")
    RequestCall2<RES<ArrayList<ConditionComment>>> getConditionComment(@Query("twitter_id") String twitter_id, @Query("p") int p);

    /**
     * Sends one twitter_id; the like result is untyped.
     */
    @GET("User/Twitter/ilike")
    RequestCall2<RES> getConditionLike(@Query("twitter_id") String twitter_id);

    /**
     * Pages the users who liked a post, read as PraisePerson like getFriend.
     */
    @GET("User/Twitter/like_list")
    RequestCall2<RES<ArrayList<PraisePerson>>> getConditionLikes(@Query("twitter_id") String twitter_id, @Query("p") int p);

    /**
     * Any of user_id, on and talk_name passed as null is dropped, which reduces the request to the
     * one getCondition sends.
     */
    @GET("User/Twitter/index")
    RequestCall2<RES<ArrayList<Condition>>> getConditionTwo(@Query("p") int p, @Query("type") String type,
                                                           @Query("user_id") String user_id, @Query("on") String on, @Query("talk_name") String talk_name);

    /**
     * Parameterless GET read as a list of ChooseCountry.
     */
    @GET("User/Index/country_list")
    RequestCall2<RES<ArrayList<ChooseCountry>>> getCountry();

    /**
     * getCoupon and getCouponImg use lowercase user/helper paths; getCouponImg adds cid.
     */
    @GET("user/helper/coupon")
    RequestCall2<RES<ArrayList<ECoupon>>> getCoupon();

    @GET("user/helper/coupon_img")
    RequestCall2<RES<ECouponShareBg>> getCouponImg(@Query("cid") String cid);

    /**
     * Pages courses; a null cat_id is dropped while p is always sent.
     */
    @GET("Course")
    RequestCall2<RES<ArrayList<TrainCourseNew>>> getCourse(@Query("p") int p, @Query("cat_id") String cat_id);

    /**
     * getCourseInfo reads Course/info, while getNewsCourseInfo reads the same model from
     * Course2/info.
     */
    @GET("Course/info")
    RequestCall2<RES<TrainCourseDetails>> getCourseInfo(@Query("course_id") String course_id);

    /**
     * Pages notes of one zhuanti; p is always sent.
     */
    @GET("CourseNote")
    RequestCall2<RES<ArrayList<Note>>> getCourseNote(@Query("zhuanti_id") String zhuanti_id, @Query("p") int p);

    /**
     * Deletes one note by note_id; the result is untyped.
     */
    @GET("CourseNote/del")
    RequestCall2<RES> getCourseNoteDel(@Query("note_id") String note_id);

    /**
     * Pages quiz entries of one zhuanti, read as TrainAnswers.
     */
    @GET("CourseQuiz")
    RequestCall2<RES<ArrayList<TrainAnswers>>> getCourseQuiz(@Query("zhuanti_id") String zhuanti_id, @Query("p") int p);

    /**
     * Pages answers of one course quiz, read as TrainCourseComment.
     */
    @GET("CourseQuiz/quiz_answer")
    RequestCall2<RES<ArrayList<TrainCourseComment>>> getCourseQuizAnswer(@Query("quiz_id") String quiz_id, @Query("p") int p);

    /**
     * Reads one course quiz by quiz_id.
     */
    @GET("CourseQuiz/info")
    RequestCall2<RES<CourseQuizInfo>> getCourseQuizInfo(@Query("quiz_id") String quiz_id);

    /**
     * Reads one teacher by ter_id.
     */
    @GET("Course/ter")
    RequestCall2<RES<Teacher>> getCourseTeacher(@Query("ter_id") String ter_id);

    /**
     * int page variant of the CourseZhuanti query, with arguments in cat_id, p order.
     */
    @GET("CourseZhuanti")
    RequestCall2<RES<ArrayList<TrainCourseTopic>>> getCourseZhuanTi(@Query("cat_id") String cat_id, @Query("p") int p);

    /**
     * Pages the chapters of a zhuanti from Course2, read as Catalog.
     */
    @GET("Course2")
    RequestCall2<RES<ArrayList<Catalog>>> getCourseZhuanTiChapter(@Query("zhuanti_id") String zhuanti_id, @Query("p") int p);

    /**
     * getDailiInfo and getIndex2 both read Daili, from User/Daili and User/Daili/index2.
     */
    @GET("User/Daili")
    RequestCall2<RES<Daili>> getDailiInfo();

    /**
     * Reads DishArticleEntity for one article_id from User/Find/articleInfo.
     */
    @GET("User/Find/articleInfo")
    RequestCall2<RES<DishArticleEntity>> getDishArticleCollect(@Query("article_id") String article_id);

    /**
     * Deletes one dynam by dynam_id; the result is untyped.
     */
    @GET("User/Dynam/del")
    RequestCall2<RES> getDynamDel(@Query("dynam_id") String dynam_id);

    /**
     * Sends type, state and data in the query string of a GET for an edit action.
     */
    @GET("User/UserPwd/edit")
    RequestCall2<RES> getEditData(@Query("type") String type, @Query("state") String state, @Query("data") String data);

    /**
     * Pages orders; k is dropped when null and p always goes out.
     */
    @GET("User/EleOrderNew/get_order_list")
    RequestCall2<RES<ArrayList<EleOrderEntity>>> getEleOrder(@Query("type") String type, @Query("k") String k, @Query("p") int p);

    /**
     * Posts two fixed fields to User/EleOrderNew/order and reads a list of EleOrderCreate.
     * getYunOrder has the same two-field shape on User/YunOrder/order.
     */
    @FormUrlEncoded
    @POST("User/EleOrderNew/order")
    RequestCall2<RES<ArrayList<EleOrderCreate>>> getEleOrderCreate(@Field("goods") String goods, @Field("get_goods") String get_goods);

    /**
     * Parameterless GET read as a list of EleOrderGoods; getZhuGoods reads its nested DataBean by
     * agent_level.
     */
    @GET("User/EleOrder/goods")
    RequestCall2<RES<ArrayList<EleOrderGoods>>> getEleOrderGoods();

    /**
     * Reads one order by oid as NewDetails.
     */
    @GET("User/EleOrderNew/info")
    RequestCall2<RES<NewDetails>> getEleOrderInfo(@Query("oid") String oid);

    /**
     * Same request as shareOrderImg.
     */
    @GET("User/EleOrderNew/share")
    RequestCall2<RES> getEleOrderUserShare(@Query("oid") String oid);

    /**
     * Parameterless GET read as ExUserInfoBean.
     */
    @GET("User/Experience/experience_info")
    RequestCall2<RES<ExUserInfoBean>> getExUserInfo();

    /**
     * Parameterless GET on User/Kehu/goodsList, read as ExpressDelivery.
     */
    @GET("User/Kehu/goodsList")
    RequestCall2<RES<ExpressDelivery>> getExpress();

    /**
     * Parameterless GET read as NewFind.
     */
    @GET("User/Find")
    RequestCall2<RES<NewFind>> getFind();

    /**
     * Paged comment list for a find item; type is dropped when null and p always goes out.
     */
    @GET("User/Find/comment_list")
    RequestCall2<RES<ArrayList<FindComment>>> getFindComment(@Query("data_id") String data_id, @Query("type") String type,
                                                            @Query("p") int p);

    /**
     * getFindDetials and getFindPatDetials read User/Dynam/info for one dynam_id, into
     * DynamDetials or FindPatDetials.
     */
    @GET("User/Dynam/info")
    RequestCall2<RES<DynamDetials>> getFindDetials(@Query("dynam_id") String dynam_id);

    /**
     * Three methods query User/Dynam: this one sends user and type, getFindRecipo sends type and
     * k, and getTaFindDynam sends user, type and user_id. Each also sends p.
     */
    @GET("User/Dynam")
    RequestCall2<RES<ArrayList<FindRecommended>>> getFindDynam(@Query("user") String user, @Query("type") String type,
                                                              @Query("p") int p);

    /**
     * Same request as getFindDetials, read as FindPatDetials.
     */
    @GET("User/Dynam/info")
    RequestCall2<RES<FindPatDetials>> getFindPatDetials(@Query("dynam_id") String dynam_id);

    /**
     * Same User/Dynam path with type, p and k; a null k leaves no search term.
     */
    @GET("User/Dynam")
    RequestCall2<RES<ArrayList<FindRecommended>>> getFindRecipo(@Query("type") String type, @Query("p") int p,
                                                               @Query("k") String k);

    /**
     * Identical request to getShare.
     */
    @GET("User/Find/zhuanfa")
    RequestCall2<RES> getFindZhuanFa(@Query("data_id") String data_id, @Query("type") String type);

    /**
     * Reads one recipe by fb_id.
     */
    @GET("FoodBook/info")
    RequestCall2<RES<Recipe>> getFoodBookInfo(@Query("fb_id") String fb_id);

    /**
     * Reads one food by food_id.
     */
    @GET("Food/info")
    RequestCall2<RES<FoodDetail>> getFoodInfo(@Query("food_id") String food_id);

    /**
     * Pages food categories; p is always sent.
     */
    @GET("Food")
    RequestCall2<RES<ArrayList<FoodsCat>>> getFoods(@Query("p") int p);

    /**
     * Pages foods of a category; a null cat_id is dropped.
     */
    @GET("Food/lists")
    RequestCall2<RES<ArrayList<Food>>> getFoodsList(@Query("cat_id") String cat_id, @Query("p") int p);

    /**
     * Pages friends, read as PraisePerson.
     */
    @GET("User/User/friends")
    RequestCall2<RES<ArrayList<PraisePerson>>> getFriend(@Query("p") int p);

    /**
     * Parameterless GET read as a list of YunGoodsBean.
     */
    @GET("User/Yun/goods")
    RequestCall2<RES<ArrayList<YunGoodsBean>>> getGoods();

    /**
     * The leading slash makes the path resolve from the host root, replacing any path segment in
     * the base URL. Every map entry becomes a query parameter using its value's string form, so
     * {p=2, cid=5} gives /Goods?p=2&cid=5 in HashMap order. A null value makes Retrofit throw
     * IllegalArgumentException.
     */
    @GET("/Goods")
    RequestCall2<RES<ArrayList<Goods>>> getGoodsList(@QueryMap HashMap<String, Object> map);

    /**
     * Parameterless GET read as a list of GoodsClass.
     */
    @GET("Class/goods")
    RequestCall2<RES<ArrayList<GoodsClass>>> getGoodsclass();

    /**
     * The no-argument getHealth reads the Choiceness summary from Health; the two-argument
     * overload reads a paged list from Health/lists.
     */
    @GET("Health")
    RequestCall2<RES<Choiceness>> getHealth();

    /**
     * Same query as getMarketing without size.
     */
    @GET("Health/lists")
    RequestCall2<RES<ArrayList<HealthCourses>>> getHealth(@Query("cat_id") String cat_id, @Query("p") int p);

    /**
     * Parameterless GET on the lowercase user/helper path.
     */
    @GET("user/helper/goods")
    RequestCall2<RES<ArrayList<OrderAssistant>>> getHelperGoods();

    /**
     * Raise with no id reads a list; getRaiseDetail sends an id to the same path and reads a
     * single RaiseItem.
     */
    @GET("Raise")
    RequestCall2<RES<ArrayList<Raise>>> getHomeRaise();

    /**
     * Parameterless GET read as a list of HotColumnEntity.
     */
    @GET("User/Twitter/hot_user")
    RequestCall2<RES<ArrayList<HotColumnEntity>>> getHotData();

    @GET("User/Daili/index2")
    RequestCall2<RES<Daili>> getIndex2();

    /**
     * Reads one twitter post by twitter_id as Condition.
     */
    @GET("User/Twitter/info")
    RequestCall2<RES<Condition>> getInfo(@Query("twitter_id") String twitter_id);

    /**
     * Reads InfoDataEntity for one type.
     */
    @GET("User/UserPwd/info")
    RequestCall2<RES<InfoDataEntity>> getInfoData(@Query("type") String type);

    /**
     * Sends bid only.
     */
    @GET("User/Experience/invite_experience")
    RequestCall2<RES<InviteExperience>> getInviteExperience(@Query("bid") String bid);

    /**
     * Sends del and t to User/Lessons; with t null it is the same request as deleteColumn.
     */
    @GET("User/Lessons")
    RequestCall2<RES> getIsCloseLesson(@Query("del") String del, @Query("t") String t);

    /**
     * number and code are passed unchanged to Kdniao/getkdinfo, and the tracking result is read as
     * ShipListEntity.
     */
    @GET("Kdniao/getkdinfo")
    RequestCall2<RES<ShipListEntity>> getKdInfo(@Query("number") String number, @Query("code") String code);

    /**
     * The payload is a plain list of strings.
     */
    @GET("Index/get_search_keywords")
    RequestCall2<RES<ArrayList<String>>> getKeyWords();

    /**
     * Parameterless GET on lowercase twitter/talk, read as ReleaseConditions.
     */
    @GET("User/twitter/talk")
    RequestCall2<RES<ArrayList<ReleaseConditions>>> getLabel();

    /**
     * Reads one zhuanti as TrainCourseNews.
     */
    @GET("CourseZhuanti/info")
    RequestCall2<RES<TrainCourseNews>> getLastData(@Query("zhuanti_id") String zhuanti_id);

    /**
     * Lessons with column_id and an int page reads a single TrainColumMore object; getLessonsMore
     * pages Lessons/index2 into a list.
     */
    @GET("Lessons")
    RequestCall2<RES<TrainColumMore>> getLessons(@Query("column_id") String column_id, @Query("p") int p);

    /**
     * Pages comments of one lesson; p is always sent.
     */
    @GET("Lessons/comment_list")
    RequestCall2<RES<ArrayList<ArticleAndCommentDetial>>> getLessonsComment(@Query("lesson_id") String lesson_id, @Query("p") int p);

    /**
     * getLessonsInfo and getLessonsInfoto read Lessons/info for one lesson_id into
     * TrainColumArticleDetails or GottaDetails.
     */
    @GET("Lessons/info")
    RequestCall2<RES<TrainColumArticleDetails>> getLessonsInfo(@Query("lesson_id") String lesson_id);

    @GET("Lessons/info")
    RequestCall2<RES<GottaDetails>> getLessonsInfoto(@Query("lesson_id") String lesson_id);

    /**
     * List form of the lessons query on Lessons/index2.
     */
    @GET("Lessons/index2")
    RequestCall2<RES<ArrayList<TrainColumnMores>>> getLessonsMore(@Query("column_id") String column_id, @Query("p") int p);

    /**
     * Parameterless GET on Agent/getLevel, read as LevelBean.
     */
    @GET("Agent/getLevel")
    RequestCall2<RES<LevelBean>> getLevel();

    /**
     * Adds size to the Health/lists query; a null size gives the same request as getHealth(cat_id,
     * p).
     */
    @GET("Health/lists")
    RequestCall2<RES<ArrayList<HealthCourses>>> getMarketing(@Query("cat_id") String cat_id, @Query("p") int p,
                                                            @Query("size") String size);

    /**
     * The GET reads the current switches. setMessageTurnOn posts new ones to the same path and
     * reads the result back as MessageTurnOn.
     */
    @GET("User/Message/set_on")
    RequestCall2<RES<MessageTurnOn>> getMessageTurnOn();

    /**
     * Parameterless GET read as a list of MineAnswer.
     */
    @GET("User/Quiz/myanswer")
    RequestCall2<RES<ArrayList<MineAnswer>>> getMineAnswer();

    /**
     * Reads one return by back_id; getMineBackDataUS sends the same key to the DepotOrderCountry
     * path.
     */
    @GET("User/DepotOrder/back_info")
    RequestCall2<RES<NewEnDetails>> getMineBackData(@Query("back_id") String back_id);

    @GET("User/DepotOrderCountry/back_info")
    RequestCall2<RES<NewEnDetails>> getMineBackDataUS(@Query("back_id") String back_id);

    /**
     * Reads one return from User/EleOrderBack/info as NewDetails.
     */
    @GET("User/EleOrderBack/info")
    RequestCall2<RES<NewDetails>> getMineBackInfo(@Query("back_id") String back_id);

    /**
     * Shares User/Depot/order_list with getMineCloud but reads CloudAfterSales. Arguments run
     * type, p, k here against type, k, p in getMineCloud.
     */
    @GET("User/Depot/order_list")
    RequestCall2<RES<ArrayList<CloudAfterSales>>> getMineCloudSale(@Query("type") String type, @Query("p") int p,
                                                                  @Query("k") String k);

    /**
     * Country after-sales list on User/DepotOrderCountry, the same path getMineCloudUS reads as
     * WayBillTwo.
     */
    @GET("User/DepotOrderCountry")
    RequestCall2<RES<ArrayList<CloudAfterSales>>> getMineCloudSaleUS(@Query("type") String type, @Query("p") int p,
                                                                    @Query("k") String k);

    /**
     * Same path as getMineCloudSaleUS with arguments ordered type, k, p.
     */
    @GET("User/DepotOrderCountry")
    RequestCall2<RES<ArrayList<WayBillTwo>>> getMineCloudUS(@Query("type") String type, @Query("k") String k, @Query("p") int p);

    /**
     * Sends type only; the result is read as Catalog.
     */
    @GET("User/Collect")
    RequestCall2<RES<ArrayList<Catalog>>> getMineCollect(@Query("type") String type);

    /**
     * Pages the user's courses; p is always sent.
     */
    @GET("User/Course")
    RequestCall2<RES<ArrayList<Course>>> getMineCourse(@Query("p") int p);

    /**
     * Pages returns; k is dropped when null.
     */
    @GET("User/EleOrderBack")
    RequestCall2<RES<ArrayList<CloudAfterSales>>> getMineGoodsBac(@Query("p") int p, @Query("k") String k);

    /**
     * Parameterless GET read as a list of MineProgram.
     */
    @GET("User/Quiz/myquiz")
    RequestCall2<RES<ArrayList<MineProgram>>> getMineProgram();

    /**
     * Parameterless GET read as a list of Order.
     */
    @GET("User/Kehu/mysend")
    RequestCall2<RES<ArrayList<Order>>> getMineSend();

    /**
     * Reads one sent order from User/Kehu/sendinfo; getOrderInfo reads the same model from
     * User/Depot/order_info.
     */
    @GET("User/Kehu/sendinfo")
    RequestCall2<RES<MineOrderContent>> getMineSendInfo(@Query("order_id") String order_id);

    /**
     * Reads one depot order as NewEnDetails; the US variant uses the DepotOrderCountry path.
     */
    @GET("User/DepotOrder/info")
    RequestCall2<RES<NewEnDetails>> getMineSendInfo2(@Query("order_id") String order_id);

    @GET("User/DepotOrderCountry/info")
    RequestCall2<RES<NewEnDetails>> getMineSendInfo2US(@Query("order_id") String order_id);

    /**
     * Pages subscribed columns, read as SelectedColumnEntity.
     */
    @GET("User/Column")
    RequestCall2<RES<ArrayList<SelectedColumnEntity>>> getMineSub(@Query("p") int p);

    /**
     * Country twin of getMoveRecord on User/DepotCountry/yicang_list.
     */
    @GET("User/DepotCountry/yicang_list")
    RequestCall2<RES<ArrayList<MoveRecordingsF>>> getMoveRecordUS(@Query("p") int p, @Query("type") String type);

    /**
     * num is a String and is dropped when null, as is type.
     */
    @GET("User/TwitterMsg/index")
    RequestCall2<RES<ArrayList<MsgCondition>>> getMsgCondition(@Query("num") String num, @Query("type") String type);

    /**
     * Parameterless GET read as a list of MyCardBean.
     */
    @GET("User/CollectionCard/myCards")
    RequestCall2<RES<ArrayList<MyCardBean>>> getMyCards();

    /**
     * Pages the user's columns, read as ColumnLists.
     */
    @GET("User/Column/lists")
    RequestCall2<RES<ArrayList<ColumnLists>>> getMyColumn(@Query("p") int p);

    /**
     * Reads one column for editing as ColumnEditData.
     */
    @GET("User/Column/info")
    RequestCall2<RES<ColumnEditData>> getMyColumnDetails(@Query("column_id") String column_id);

    /**
     * Pages lessons from User/Lessons; the same path also serves deleteColumn and
     * getIsCloseLesson.
     */
    @GET("User/Lessons")
    RequestCall2<RES<ArrayList<ColumnManagement>>> getMyColumnLessons(@Query("p") int p);

    /**
     * Pages followers; p is always sent.
     */
    @GET("User/User/fensi")
    RequestCall2<RES<ArrayList<MyFenSi>>> getMyFensi(@Query("p") int p);

    /**
     * Reads MyAdvice for one quiz_id.
     */
    @GET("User/Shichang/info")
    RequestCall2<RES<MyAdvice>> getMyInfo(@Query("quiz_id") String quiz_id);

    /**
     * Parameterless GET read as MyMember.
     */
    @GET("User/Exper")
    RequestCall2<RES<MyMember>> getMyMember();

    /**
     * The no-argument overload hits Exam/get_dati and reads the nested ExamInfo.LikeListBean; the
     * int overload reads a full ExamInfo from Exam/info.
     */
    @GET("Exam/get_dati")
    RequestCall2<RES<ExamInfo.LikeListBean>> getNeedAgentDetials();

    /**
     * exam_id is an int and always sent; setNeedAgentDetials sends the same key to Exam/set_dati.
     */
    @GET("Exam/info")
    RequestCall2<RES<ExamInfo>> getNeedAgentDetials(@Query("exam_id") int exam_id);

    /**
     * Same Article/hot request as getArticleHot, read as NeedHot.
     */
    @GET("Article/hot")
    RequestCall2<RES<ArrayList<NeedHot>>> getNeedHot(@Query("p") int p, @Query("type") String type);

    /**
     * Parameterless GET on Test/cat, read as ArticleCat like getClassChild.
     */
    @GET("Test/cat")
    RequestCall2<RES<ArrayList<ArticleCat>>> getNeedTest();

    /**
     * Three strings select the test, x_type and value; any null among them is dropped.
     */
    @GET("Test/answer")
    RequestCall2<RES<NeedTextAnswer>> getNeedTestAnswer(@Query("test_id") String test_id, @Query("x_type") String x_type,
                                                       @Query("value") String value);

    /**
     * key is an int and always sent, so even 0 appears as key=0.
     */
    @GET("Test/question")
    RequestCall2<RES<NeedTextDemo>> getNeedTestDetials(@Query("test_id") String test_id, @Query("key") int key);

    /**
     * Pages tests of a category; a null cat_id is dropped.
     */
    @GET("Test")
    RequestCall2<RES<ArrayList<NeedTest>>> getNeedTestList(@Query("cat_id") String cat_id, @Query("p") int p);

    /**
     * Queries User/User/info with user_id. getUserInfo(String) reads the same model from the same
     * path but sends the id under uid.
     */
    @GET("User/User/info")
    RequestCall2<RES<NeedUserInfo>> getNeedUserInfo(@Query("user_id") String user_id);

    /**
     * Pages zhuanti for the user; p is always sent.
     */
    @GET("User/Course/zhuanti")
    RequestCall2<RES<ArrayList<TrainCourseTopic>>> getNeedZhuanti(@Query("p") int p);

    /**
     * Pages activities read as the nested HotActivity.hotData, the same type getNewActivityBanner
     * reads.
     */
    @GET("Activity/index_20190710")
    RequestCall2<RES<ArrayList<HotActivity.hotData>>> getNewActivity(@Query("p") int p);

    @GET("Activity/index_banner")
    RequestCall2<RES<ArrayList<HotActivity.hotData>>> getNewActivityBanner();

    /**
     * The same five filters as getCoinLogHeaderData plus an int page; any null filter is left out.
     */
    @GET("User/ElePackage/new_coin_log")
    RequestCall2<RES<ArrayList<ElectronicPurse>>> getNewCoinLog(@Query("log_type") String log_type, @Query("date") String date,
                                                               @Query("name") String name, @Query("money_start") String money_start, @Query("money_end") String money_end,
                                                               @Query("p") int p);

    /**
     * Parameterless GET with an untyped result.
     */
    @GET("User/Message/del_all")
    RequestCall2<RES> getNewMessageDel();

    /**
     * Parameterless GET read as NewMsgCount.
     */
    @GET("User/Message/count_num2")
    RequestCall2<RES<NewMsgCount>> getNewMsgCount();

    /**
     * Parameterless GET read as MineNewUserInfoBean.
     */
    @GET("User/User/new_info")
    RequestCall2<RES<MineNewUserInfoBean>> getNewUserInfo();

    /**
     * Parameterless GET on User/TwitterMsg/msg_num, read as News.
     */
    @GET("User/TwitterMsg/msg_num")
    RequestCall2<RES<News>> getNews();

    /**
     * getNewsCourseInfo and getNewsCourseInfoto read Course2/info into TrainCourseDetails or
     * GottaDetails.
     */
    @GET("Course2/info")
    RequestCall2<RES<TrainCourseDetails>> getNewsCourseInfo(@Query("course_id") String course_id);

    @GET("Course2/info")
    RequestCall2<RES<GottaDetails>> getNewsCourseInfoto(@Query("course_id") String course_id);

    /**
     * Pages notices by type, read as MsgBroadcast.
     */
    @GET("User/Message/index2")
    RequestCall2<RES<ArrayList<MsgBroadcast>>> getNotice(@Query("type") String type, @Query("p") int p);

    /**
     * Marks one message read; p is an int and is sent even though the call names a single msg_id.
     */
    @GET("User/Message/setread")
    RequestCall2<RES> getNoticeContent(@Query("msg_id") String msg_id, @Query("p") int p);

    /**
     * Reads AllNews from User/Message/num.
     */
    @GET("User/Message/num")
    RequestCall2<RES<AllNews>> getNumNews();

    /**
     * Posts the order form map to User/Kehu/order; null map values are rejected when the request
     * is built.
     */
    @FormUrlEncoded
    @POST("User/Kehu/order")
    RequestCall2<RES> getOrder(@FieldMap HashMap<String, String> map);

    /**
     * Parameterless GET on user/helper/msglist.
     */
    @GET("user/helper/msglist")
    RequestCall2<RES<ArrayList<OrderHistory>>> getOrderHistory();

    /**
     * Reads one depot order as MineOrderContent.
     */
    @GET("User/Depot/order_info")
    RequestCall2<RES<MineOrderContent>> getOrderInfo(@Query("order_id") String order_id);

    /**
     * Pages refused orders; p is always sent.
     */
    @GET("User/ElePackage/get_order_refuse")
    RequestCall2<RES<ArrayList<CancelApplication>>> getOrderRefuse(@Query("p") int p);

    /**
     * Sends user_mobile in the query string; the result is untyped.
     */
    @GET("User/Index/getPassword")
    RequestCall2<RES> getPassword(@Query("user_mobile") String user_mobile);

    /**
     * total_fee is a string, so amounts must be formatted by the caller: "9.90" is sent as
     * total_fee=9.90.
     */
    @FormUrlEncoded
    @POST("User/Pay/userPay")
    RequestCall2<RES<WeChatPayInfo>> getPayInfo(@Field("total_fee") String total_fee);

    /**
     * Reads payment details for one oid; getYunOrderInfo reads the same model from the YunOrder
     * path.
     */
    @GET("User/EleOrderNew/order_info")
    RequestCall2<RES<PendingPaymentDetails>> getPendingPaymentDetails(@Query("oid") String oid);

    /**
     * type is an int and always sent.
     */
    @GET("User/Point")
    RequestCall2<RES<MineIntegra>> getPoint(@Query("type") int type);

    /**
     * Reads one live quiz by quiz_id as ZhiBo.
     */
    @GET("ZhiboQuiz/info")
    RequestCall2<RES<ZhiBo>> getQuestionDetials(@Query("quiz_id") String quiz_id);

    /**
     * Pages live answers, read as MyQuestionDetials like getQuestionInfoDemo.
     */
    @GET("ZhiboQuiz/zhibo_answer")
    RequestCall2<RES<ArrayList<MyQuestionDetials>>> getQuestionDetialsList(@Query("quiz_id") String quiz_id, @Query("p") int p);

    /**
     * Reads one quiz with its content.
     */
    @GET("Quiz/info")
    RequestCall2<RES<MyQuestionAllContent>> getQuestionInfo(@Query("quiz_id") String quiz_id);

    @GET("Quiz/quiz_answer")
    RequestCall2<RES<ArrayList<MyQuestionDetials>>> getQuestionInfoDemo(@Query("quiz_id") String quiz_id, @Query("p") int p);

    /**
     * Sends cat_id only.
     */
    @GET("Quiz")
    RequestCall2<RES<ArrayList<QuesAndContent>>> getQuiz(@Query("cat_id") String cat_id);

    /**
     * Reads the quiz class for cat_id as a single AnswerComment.
     */
    @GET("Quiz/class_info")
    RequestCall2<RES<AnswerComment>> getQuizInfo(@Query("cat_id") String cat_id);

    /**
     * Four filters: p is always sent and the three strings are dropped when null. getSearchData
     * sends k and p to the same Quiz/quizs path.
     */
    @GET("Quiz/quizs")
    RequestCall2<RES<ArrayList<MyQuestionContent>>> getQuizs(@Query("cat_id") String cat_id, @Query("answer_num") String answer_num,
                                                            @Query("order") String order, @Query("p") int p);

    /**
     * Same Raise path as getHomeRaise with an id, read as RaiseItem.
     */
    @GET("Raise")
    RequestCall2<RES<RaiseItem>> getRaiseDetail(@Query("id") String id);

    /**
     * The one-argument getRaiseOrder reads a single Raise from User/RaiseOrder. The two-argument
     * overload reads RaiseDetail rows, keyed by zid, from RaiseOrder without the User/ prefix.
     */
    @GET("User/RaiseOrder")
    RequestCall2<RES<Raise>> getRaiseOrder(@Query("id") String id);

    @GET("RaiseOrder")
    RequestCall2<RES<ArrayList<RaiseDetail>>> getRaiseOrder(@Query("zid") String zid, @Query("p") int p);

    /**
     * Pages User/RaiseOrder into a list of Raise.
     */
    @GET("User/RaiseOrder")
    RequestCall2<RES<ArrayList<Raise>>> getRaiseOrders(@Query("p") int p);

    /**
     * getRanking and ranking send the same Point/ranking request and read Rank or RankingBean.
     */
    @GET("Point/ranking")
    RequestCall2<RES<Rank>> getRanking();

    /**
     * The no-argument getRecipes reads classes from FoodBook/classes. The four-argument overload
     * pages FoodBook by up to three category ids, each dropped when null.
     */
    @GET("FoodBook/classes")
    RequestCall2<RES<ArrayList<RecipesClass>>> getRecipes();

    @GET("FoodBook")
    RequestCall2<RES<ArrayList<Recipe>>> getRecipes(@Query("cat_id0") String cat_id0, @Query("cat_id1") String cat_id1,
                                                   @Query("cat_id2") String cat_id2, @Query("p") int p);

    /**
     * Posts the recipe form map; null map values are rejected.
     */
    @FormUrlEncoded
    @POST("User/Recipo/add")
    RequestCall2<RES> getRecipoAdd(@FieldMap HashMap<String, String> map);

    /**
     * Deletes one recipe by recipo_id.
     */
    @GET("User/Recipo/del")
    RequestCall2<RES> getRecipoDel(@Query("recipo_id") String recipo_id);

    /**
     * Reads one recipe as RecipoInfo.
     */
    @GET("User/Recipo/info")
    RequestCall2<RES<RecipoInfo>> getRecipoInfo(@Query("recipo_id") String recipo_id);

    /**
     * Parameterless GET read as RegiterDaysEntity.
     */
    @GET("User/Manage/getRegiterDays")
    RequestCall2<RES<RegiterDaysEntity>> getRegiterDays();

    /**
     * Reads one message as BroadcastDetails.
     */
    @GET("User/Message/info")
    RequestCall2<RES<BroadcastDetails>> getReplayInfo(@Query("msg_id") String msg_id);

    /**
     * The GET form of each back_ship path reads ReturnDetails; the matching setReturn methods post
     * to the same paths.
     */
    @GET("User/EleOrderBack/ship")
    RequestCall2<RES<ReturnDetails>> getReturnBackShip();

    @GET("User/DepotOrder/back_ship")
    RequestCall2<RES<ReturnDetails>> getReturnShip();

    @GET("User/DepotOrderCountry/back_ship")
    RequestCall2<RES<ReturnDetails>> getReturnShipUS();

    /**
     * getSearchAll and getSuperSearchAll send the same request and read the same SearchAll model.
     */
    @GET("Search/all")
    RequestCall2<RES<SearchAll>> getSearchAll(@Query("keyword") String keyword, @Query("count") String count);

    /**
     * Uses Article/search with pid, keyword and p. getSearchArticle2 and getSuperSearchArticle
     * both use Search/article with the same three parameters but different models.
     */
    @GET("Article/search")
    RequestCall2<RES<ArrayList<Article>>> getSearchArticle(@Query("pid") String pid, @Query("keyword") String keyword,
                                                          @Query("p") int p);

    @GET("Search/article")
    RequestCall2<RES<ArrayList<Article>>> getSearchArticle2(@Query("pid") String pid, @Query("keyword") String keyword,
                                                           @Query("p") int p);

    /**
     * Same Quiz/classes path as getClasses, with k instead of pid.
     */
    @GET("Quiz/classes")
    RequestCall2<RES<ArrayList<AnswerComment>>> getSearchClassesData(@Query("k") String k);

    /**
     * Same Search/coursezhuanti request as getSuperSearchCoursezhuanti, read as SearchTrainCourse.
     */
    @GET("Search/coursezhuanti")
    RequestCall2<RES<ArrayList<SearchTrainCourse>>> getSearchCourseZhuanti(@Query("keyword") String keyword, @Query("p") int p);

    /**
     * Quiz/quizs with only k and p; the other getQuizs filters are absent.
     */
    @GET("Quiz/quizs")
    RequestCall2<RES<ArrayList<MyQuestionContent>>> getSearchData(@Query("k") String k, @Query("p") int p);

    /**
     * Sends k only and reads FindSearch.
     */
    @GET("User/Find/seach")
    RequestCall2<RES<FindSearch>> getSearchFind(@Query("k") String k);

    /**
     * Sends k only and reads ReleaseConditionClass entries.
     */
    @GET("User/Twitter/seachtalk")
    RequestCall2<RES<ArrayList<ReleaseConditionClass>>> getSearchLabel(@Query("k") String k);

    /**
     * Country twin of getSearchMoveRecord; k is dropped when null.
     */
    @GET("User/DepotCountry/yicang_list")
    RequestCall2<RES<ArrayList<SearchMoveStorehouseResult>>> getSearchMoveRecordUS(@Query("p") int p, @Query("type") String type,
                                                                                  @Query("k") String k);

    /**
     * Same request as getSuperSearchQuiz.
     */
    @GET("Search/quiz")
    RequestCall2<RES<ArrayList<MyQuestionContent>>> getSearchQuiz(@Query("keyword") String keyword, @Query("p") int p);

    /**
     * Same request as getSuperSearchTwitter.
     */
    @GET("Search/twitter")
    RequestCall2<RES<ArrayList<Condition>>> getSearchTwitter(@Query("keyword") String keyword, @Query("p") int p);

    /**
     * getSendMsg2 adds country; with a null country both send the same query.
     */
    @GET("User/Index/sendmsg")
    RequestCall2<RES> getSendMsg(@Query("mobile") String mobile, @Query("captcha") String captcha);

    @GET("User/Index/sendmsg")
    RequestCall2<RES> getSendMsg2(@Query("mobile") String mobile, @Query("captcha") String captcha, @Query("country") String country);

    /**
     * Same request as getFindZhuanFa.
     */
    @GET("User/Find/zhuanfa")
    RequestCall2<RES> getShare(@Query("data_id") String data_id, @Query("type") String type);

    /**
     * Reads shipping entries for ship_id; the US variant uses DepotOrderCountry.
     */
    @GET("User/DepotOrder/depot_ship_list")
    RequestCall2<RES<ShipListEntity>> getShipList(@Query("ship_id") String ship_id);

    @GET("User/DepotOrderCountry/depot_ship_list")
    RequestCall2<RES<ShipListEntity>> getShipListUS(@Query("ship_id") String ship_id);

    /**
     * Parameterless GET on user/helper/getUrl.
     */
    @GET("user/helper/getUrl")
    RequestCall2<RES<ShopUrlBean>> getShopUrl();

    /**
     * signin returns an untyped RES, while getSign2 reads CheckIn from signin2.
     */
    @GET("User/Sign/signin")
    RequestCall2<RES> getSign();

    @GET("User/Sign/signin2")
    RequestCall2<RES<CheckIn>> getSign2();

    /**
     * getSignedUrl and getSignedUrl2 send the same type query to getSignedUrl and
     * getSignedUrl_college.
     */
    @GET("User/Upload/getSignedUrl")
    RequestCall2<RES<ImageSign>> getSignedUrl(@Query("type") String type);

    @GET("User/Upload/getSignedUrl_college")
    RequestCall2<RES<ImageSign>> getSignedUrl2(@Query("type") String type);

    /**
     * auth is an int and always sent.
     */
    @GET("Store")
    RequestCall2<RES<Store>> getStoreDetail(@Query("id") String id, @Query("auth") int auth);

    /**
     * Sends id only and reads a list of Visit.
     */
    @GET("Visit")
    RequestCall2<RES<ArrayList<Visit>>> getStoreVisits(@Query("id") String id);

    @GET("Search/all")
    RequestCall2<RES<SearchAll>> getSuperSearchAll(@Query("keyword") String keyword, @Query("count") String count);

    /**
     * Search/article read as SuperArticleEntity.
     */
    @GET("Search/article")
    RequestCall2<RES<ArrayList<SuperArticleEntity>>> getSuperSearchArticle(@Query("pid") String pid, @Query("keyword") String keyword,
                                                                          @Query("p") int p);

    @GET("Search/coursezhuanti")
    RequestCall2<RES<ArrayList<TrainCourseTopic>>> getSuperSearchCoursezhuanti(@Query("keyword") String keyword, @Query("p") int p);

    @GET("Search/quiz")
    RequestCall2<RES<ArrayList<MyQuestionContent>>> getSuperSearchQuiz(@Query("keyword") String keyword, @Query("p") int p);

    @GET("Search/twitter")
    RequestCall2<RES<ArrayList<Condition>>> getSuperSearchTwitter(@Query("keyword") String keyword, @Query("p") int p);

    /**
     * Searches Search/zhang_zl, read as SelectedColumnEntity.
     */
    @GET("Search/zhang_zl")
    RequestCall2<RES<ArrayList<SelectedColumnEntity>>> getSuperSearchZhuangZl(@Query("keyword") String keyword, @Query("p") int p);

    /**
     * Reads switches with a GET; setSwitch posts t to the same User/Twitter/set_on path.
     */
    @GET("User/Twitter/set_on")
    RequestCall2<RES<ModifyAttributes>> getSwitch();

    /**
     * Reads another user's background by user_id.
     */
    @GET("User/User/get_user_info")
    RequestCall2<RES<ConditionTaBgImage>> getTaBgImage(@Query("user_id") String user_id);

    /**
     * Adds user_id to the user and type query of getFindDynam.
     */
    @GET("User/Dynam")
    RequestCall2<RES<ArrayList<FindRecommended>>> getTaFindDynam(@Query("user") String user, @Query("type") String type,
                                                                @Query("user_id") String user_id, @Query("p") int p);

    /**
     * Reads one talk by talk_id.
     */
    @GET("Talk")
    RequestCall2<RES<Talk>> getTalk(@Query("talk_id") String talk_id);

    /**
     * Pages comments of one talk.
     */
    @GET("Talk/comment")
    RequestCall2<RES<ArrayList<TalkComment>>> getTalkComments(@Query("talk_id") String talk_id, @Query("p") int p);

    /**
     * Lists zhuanti for one teacher; there is no page parameter.
     */
    @GET("CourseZhuanti/ter_list")
    RequestCall2<RES<ArrayList<TrainCourseTopic>>> getTeacherZhuanTi(@Query("ter_id") String ter_id);

    /**
     * Parameterless GET read as TeamBean.
     */
    @GET("User/Index/getTeam")
    RequestCall2<RES<TeamBean>> getTeam();

    /**
     * time is a string passed through as given.
     */
    @GET("User/DepotCount/team_data")
    RequestCall2<RES<TeamDataEntity>> getTeamData(@Query("time") String time);

    /**
     * Pages team data by type and time; null strings are dropped.
     */
    @GET("User/DepotCount/team_data_list")
    RequestCall2<RES<ArrayList<TeamDataList>>> getTeamDataList(@Query("type") String type, @Query("time") String time,
                                                              @Query("p") int p);

    /**
     * Pages the team of one user_id.
     */
    @GET("User/DepotCount/team_list")
    RequestCall2<RES<ArrayList<TeamDataList>>> getTeamList(@Query("user_id") String user_id, @Query("p") int p);

    /**
     * int-page overload of getTeitterLists: p is always sent, so p=0 still appears in the query,
     * while the String-page overloads can leave it out.
     */
    @GET("User/Twitter/lists")
    RequestCall2<RES<ArrayList<Condition>>> getTeitterLists(@Query("p") int p, @Query("type") String type,
                                                           @Query("user_id") String user_id, @Query("on") String on, @Query("talk_name") String talk_name);

    /**
     * The page is a String here, so passing null leaves it out. The overloads are told apart
     * by the type of the first argument as well as by their arity.
     */
    @GET("User/Twitter/lists")
    RequestCall2<RES<ArrayList<Condition>>> getTeitterLists(@Query("p") String p, @Query("type") String type,
                                                           @Query("user_id") String user_id);

    /**
     * Example: p "2", type "1", user_id null, on null and talk_name "x" give
     * User/Twitter/lists?p=2&type=1&talk_name=x.
     */
    @GET("User/Twitter/lists")
    RequestCall2<RES<ArrayList<Condition>>> getTeitterLists(@Query("p") String p, @Query("type") String type,
                                                           @Query("user_id") String user_id, @Query("on") String on, @Query("talk_name") String talk_name);

    /**
     * Same Article/lists request as getArticle, read as CircleModel.
     */
    @GET("Article/lists")
    RequestCall2<RES<ArrayList<CircleModel>>> getTemplate(@Query("cat_id") String cat_id, @Query("p") int p);

    /**
     * Parameterless GET on Peixun, read as Train.
     */
    @GET("Peixun")
    RequestCall2<RES<Train>> getTrain();

    /**
     * Pages transfers by order_type.
     */
    @GET("User/ElePackage/transfer_log")
    RequestCall2<RES<ArrayList<BillingRecordsAll>>> getTransferog(@Query("order_type") String order_type, @Query("p") int p);

    /**
     * Pages trial users for a bid.
     */
    @GET("User/Experience/lists")
    RequestCall2<RES<ArrayList<AgentJoin>>> getTrialUser(@Query("bid") String bid, @Query("p") int p);

    /**
     * Parameterless GET with an untyped result.
     */
    @GET("User/User/del_bindwx")
    RequestCall2<RES> getUnbindWX();

    /**
     * The no-argument getUserInfo reads UserInfo from User/User; the one-argument overload reads
     * NeedUserInfo from User/User/info using uid.
     */
    @GET("User/User")
    RequestCall2<RES<UserInfo>> getUserInfo();

    @GET("User/User/info")
    RequestCall2<RES<NeedUserInfo>> getUserInfo(@Query("uid") String uid);

    /**
     * Parameterless GET read as UserPwdEntity.
     */
    @GET("User/UserPwd")
    RequestCall2<RES<UserPwdEntity>> getUserPwd();

    /**
     * getVersion takes no arguments; getVersionCode sends type to Version/viteo. Both read Update.
     */
    @GET("Version")
    RequestCall2<RES<Update>> getVersion();

    @GET("Version/viteo")
    RequestCall2<RES<Update>> getVersionCode(@Query("type") String type);

    /**
     * Pages visits; p is always sent.
     */
    @GET("User/Visit")
    RequestCall2<RES<ArrayList<Visit>>> getVisits(@Query("p") int p);

    /**
     * Parameterless GET read as webZipEntity.
     */
    @GET("Version/webZip")
    RequestCall2<RES<webZipEntity>> getWebZip();

    /**
     * money and queding go in the query string of a GET and are passed through as given.
     */
    @GET("User/UserAmount/wx_tixian2")
    RequestCall2<RES<WithdrawEntity>> getWxTixianTo(@Query("money") String money, @Query("queding") String queding);

    /**
     * Reads one order by order_id as NewDetails.
     */
    @GET("User/YunOrder/info")
    RequestCall2<RES<NewDetails>> getYunEleOrderInfo(@Query("order_id") String order_id);

    /**
     * Pages User/YunLog, read as ElectronicPurse like getNewCoinLog.
     */
    @GET("User/YunLog")
    RequestCall2<RES<ArrayList<ElectronicPurse>>> getYunLog(@Query("p") int p);

    /**
     * Reads one log entry by log_id.
     */
    @GET("User/YunLog/info")
    RequestCall2<RES<ElectronicPurseDetials>> getYunLogInfo(@Query("log_id") String log_id);

    /**
     * There are four getYunOrder overloads: this GET sends only helper, another adds type, k and
     * p, and two POST to User/YunOrder/order. A bare null argument here does not compile, since it
     * matches both this String overload and the HashMap one; a cast picks which is called.
     */
    @GET("User/YunOrder")
    RequestCall2<RES<ArrayList<EleOrderEntity>>> getYunOrder(@Query("helper") String helper);

    /**
     * Posts goods and get_goods and reads a list of EleOrderCreate, matching getEleOrderCreate on
     * the EleOrderNew path.
     */
    @FormUrlEncoded
    @POST("User/YunOrder/order")
    RequestCall2<RES<ArrayList<EleOrderCreate>>> getYunOrder(@Field("goods") String goods, @Field("get_goods") String get_goods);

    /**
     * Example: type "2", k null, p 1 and helper "1" give User/YunOrder?type=2&p=1&helper=1.
     */
    @GET("User/YunOrder")
    RequestCall2<RES<ArrayList<EleOrderEntity>>> getYunOrder(@Query("type") String type, @Query("k") String k, @Query("p") int p,
                                                            @Query("helper") String helper);

    /**
     * Map form of the order post, read as EleOrderPlantDatas; upYunOrder posts a map to the same
     * path and reads EleOrderNewOrder.
     */
    @FormUrlEncoded
    @POST("User/YunOrder/order")
    RequestCall2<RES<EleOrderPlantDatas>> getYunOrder(@FieldMap HashMap<String, String> map);

    @GET("User/YunOrder/order_info")
    RequestCall2<RES<PendingPaymentDetails>> getYunOrderInfo(@Query("oid") String oid);

    /**
     * Shares one order by oid; the result is untyped.
     */
    @GET("User/YunOrder/share")
    RequestCall2<RES> getYunOrderShare(@Query("oid") String oid);

    /**
     * Reads EleOrderGoods.DataBean entries for agent_level.
     */
    @GET("User/EleOrder/zhu_goods")
    RequestCall2<RES<ArrayList<EleOrderGoods.DataBean>>> getZhuGoods(@Query("agent_level") String agent_level);

    /**
     * Pages quizzes; k is dropped when null.
     */
    @GET("User/Shichang/quiz_list")
    RequestCall2<RES<ArrayList<QuizEntity>>> getquiz(@Query("p") int p, @Query("k") String k);

    /**
     * Pages live quiz entries for zhibo_id, read as TrainAnswers.
     */
    @GET("ZhiboQuiz")
    RequestCall2<RES<ArrayList<TrainAnswers>>> getwall(@Query("zhibo_id") String zhibo_id, @Query("p") int p);

    /**
     * k is dropped when null and p always goes out.
     */
    @GET("User/EleOrder/kehu")
    RequestCall2<RES<ArrayList<EleOrderKehuData>>> ghetEleOrderKehu(@Query("k") String k, @Query("p") int p);

    /**
     * Sends user_id and card_id on a GET.
     */
    @GET("User/CollectionCard/gift")
    RequestCall2<RES> giveCard(@Query("user_id") String user_id, @Query("card_id") String card_id);

    /**
     * goOrderPay and goWxPay post oid and msg to app_order_pay under YunOrder and EleOrderNew
     * respectively, both reading WeChatPayInfo.
     */
    @FormUrlEncoded
    @POST("User/YunOrder/app_order_pay")
    RequestCall2<RES<WeChatPayInfo>> goOrderPay(@Field("oid") String oid, @Field("msg") String msg);

    @FormUrlEncoded
    @POST("User/EleOrderNew/app_order_pay")
    RequestCall2<RES<WeChatPayInfo>> goWxPay(@Field("oid") String oid, @Field("msg") String msg);

    /**
     * Parameterless GET on User/ShopOrder/goods; the other shop-order calls reach the same path
     * with different parameters or as POST.
     */
    @GET("User/ShopOrder/goods")
    RequestCall2<RES<ArrayList<AddressListBean>>> goods();

    /**
     * The address fields are posted under darw_id, name, mobile and address.
     */
    @FormUrlEncoded
    @POST("User/CollectionCard/address")
    RequestCall2<RES> inputAddress(@Field("darw_id") String darw_id, @Field("name") String name, @Field("mobile") String mobile,
                                   @Field("address") String address);

    /**
     * Credentials go in the form body of a POST, not in the URL.
     */
    @FormUrlEncoded
    @POST("User/Index/login")
    RequestCall2<RES> login(@Field("user_name") String user_name, @Field("user_passwd") String user_passwd);

    /**
     * Parameterless GET with an untyped result.
     */
    @GET("User/Index/logout")
    RequestCall2<RES> logout();

    /**
     * Parameterless GET read as a list of PrivilegeReward.
     */
    @GET("User/Exper/award")
    RequestCall2<RES<ArrayList<PrivilegeReward>>> lookAward();

    /**
     * Pages articles; k is dropped when null.
     */
    @GET("User/Find/article")
    RequestCall2<RES<ArrayList<FindArticle>>> lookFindArticle(@Query("k") String k, @Query("p") int p);

    /**
     * Pages user search results for k.
     */
    @GET("User/User/seach_user")
    RequestCall2<RES<ArrayList<FindFriends>>> lookFridends(@Query("k") String k, @Query("p") int p);

    /**
     * lookMeRecipo and lookRecipo send the same five parameters to User/Recipo in different
     * argument orders. All but p are String, so the compiler cannot catch a swap; match the order
     * of the chosen method.
     */
    @GET("User/Recipo")
    RequestCall2<RES<ArrayList<ThemeRecipes>>> lookMeRecipo(@Query("user") String user, @Query("p") int p,
                                                           @Query("cat_id") String cat_id, @Query("k") String k, @Query("is_hot") String is_hot);

    @GET("User/Recipo")
    RequestCall2<RES<ArrayList<ThemeRecipes>>> lookRecipo(@Query("cat_id") String cat_id, @Query("p") int p, @Query("k") String k,
                                                         @Query("is_hot") String is_hot, @Query("user") String user);

    /**
     * msg_type is an int and always sent.
     */
    @FormUrlEncoded
    @POST("User/message")
    RequestCall2<RES> message(@Field("to_member_id") String to_member_id, @Field("msg_type") int msg_type, @Field("msg_title") String msg_title,
                              @Field("msg_content") String msg_content);

    /**
     * Posts seven column fields; price is a string formatted by the caller.
     */
    @FormUrlEncoded
    @POST("User/Column/edit")
    RequestCall2<RES> modifyColumnData(@Field("column_id") String column_id, @Field("name") String name, @Field("desc") String desc,
                                       @Field("image") String image, @Field("info") String info, @Field("price") String price, @Field("status") String status);

    /**
     * Country twin of moveHome with the same three fields.
     */
    @FormUrlEncoded
    @POST("User/DepotCountry/edit_depot")
    RequestCall2<RES> moveHomeUS(@Field("to_customer_id") String to_customer_id, @Field("goods") String goods, @Field("to_user_name") String to_user_name);

    /**
     * The payload is read as a plain String.
     */
    @GET("User/User/myCert")
    RequestCall2<RES<String>> myCert(@Query("type") String type);

    /**
     * Parameterless GET read as a list of MyHistoryBean.
     */
    @GET("User/Sign/myHistory")
    RequestCall2<RES<ArrayList<MyHistoryBean>>> myHistory();

    /**
     * p is a String here, so null leaves the page out.
     */
    @GET("Apply/myInvite")
    RequestCall2<RES<ArrayList<MyInviteBean>>> myInvite(@Query("p") String p);

    /**
     * The three-argument myTeam reads one MyTeamBean; the four-argument overload adds p and reads
     * a list of MyTeamBean.MyTopBean.
     */
    @GET("User/User/myTeam")
    RequestCall2<RES<MyTeamBean>> myTeam(@Query("type") String type, @Query("tid") String tid, @Query("name") String name);

    @GET("User/User/myTeam")
    RequestCall2<RES<ArrayList<MyTeamBean.MyTopBean>>> myTeam(@Query("p") String p, @Query("type") String type,
                                                             @Query("tid") String tid, @Query("name") String name);

    /**
     * Sends type, tid and uid and reads MyTeamBean.
     */
    @GET("User/User/myTeamOrder")
    RequestCall2<RES<MyTeamBean>> myTeamOrder(@Query("type") String type, @Query("tid") String tid, @Query("uid") String uid);

    /**
     * Eleven registration fields go in the form body, and any passed as null are left out of it.
     */
    @FormUrlEncoded
    @POST("User/Index/newRegister")
    RequestCall2<RES<LevelBean>> newRegister(@Field("code") String code, @Field("user_mobile") String user_mobile,
                                            @Field("user_passwd") String user_passwd, @Field("user_card") String user_card, @Field("p_phone") String p_phone,
                                            @Field("m_level") String m_level, @Field("m_code") String m_code, @Field("m_team_id") String m_team_id,
                                            @Field("b_level") String b_level, @Field("b_code") String b_code, @Field("b_team_id") String b_team_id);

    /**
     * Fifteen fields posted to User/Index/new_register, a different path from newRegister's
     * User/Index/newRegister.
     */
    @FormUrlEncoded
    @POST("User/Index/new_register")
    RequestCall2<RES> newRegisterDaiLiProxy(@Field("user_mobile") String user_mobile, @Field("user_passwd") String user_passwd,
                                            @Field("code") String code, @Field("user_name") String user_name, @Field("agent_code") String agent_code,
                                            @Field("agent_level") String agent_level, @Field("agent_name") String agent_name, @Field("country") String country,
                                            @Field("agent_passwd") String agent_passwd, @Field("agent_type") String agent_type, @Field("api_id") String api_id,
                                            @Field("customerp_id") String customerp_id, @Field("openid") String openid, @Field("nickname") String nickname,
                                            @Field("user_wxunionid") String user_wxunionid);

    /**
     * orderPay and orderPayZFB send the same order_id and type to User/Pay/orderPay and read
     * WeChatPayInfo or a plain String.
     */
    @GET("User/Pay/orderPay")
    RequestCall2<RES<WeChatPayInfo>> orderPay(@Query("order_id") String order_id, @Query("type") String type);

    @GET("User/Pay/orderPay")
    RequestCall2<RES<String>> orderPayZFB(@Query("order_id") String order_id, @Query("type") String type);

    /**
     * p is a String; the path is sent with lowercase point.
     */
    @GET("User/point/myPointHistory")
    RequestCall2<RES<ArrayList<PointBean>>> point(@Query("p") String p);

    /**
     * postArticleComment and postLessonComment post the same comment fields to Article/icomment
     * and Lessons/icomment.
     */
    @FormUrlEncoded
    @POST("Article/icomment")
    RequestCall2<RES<ArticleAndCommentDetial>> postArticleComment(@Field("article_id") String article_id, @Field("comment") String comment,
                                                                 @Field("f_user_id") String f_user_id, @Field("f_user_name") String f_user_name);

    /**
     * Posts the return form map; null values are rejected.
     */
    @FormUrlEncoded
    @POST("User/EleOrderBack/goods_back")
    RequestCall2<RES> postGoodsBack(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("Lessons/icomment")
    RequestCall2<RES<ArticleAndCommentDetial>> postLessonComment(@Field("lesson_id") String lesson_id, @Field("comment") String comment,
                                                                @Field("f_user_id") String f_user_id, @Field("f_user_name") String f_user_name);

    /**
     * post_x and post_y are strings the caller formats.
     */
    @FormUrlEncoded
    @POST("User/Act/position")
    RequestCall2<RES> postLocalPosition(@Field("pro_name") String pro_name, @Field("city_name") String city_name,
                                        @Field("dis_name") String dis_name, @Field("post_x") String post_x, @Field("post_y") String post_y,
                                        @Field("info") String info);

    /**
     * A GET that carries coin, api_id, agent_name and agent_code in the query string; the result
     * is read as ElectronicPurseZhuanZhang.
     */
    @GET("User/ElePackage/transfer_coin")
    RequestCall2<RES<ElectronicPurseZhuanZhang>> postTransferCoin(@Query("coin") String coin, @Query("api_id") String api_id,
                                                                 @Query("agent_name") String agent_name, @Query("agent_code") String agent_code);

    /**
     * Posts title and question.
     */
    @FormUrlEncoded
    @POST("User/Xquiz/publish")
    RequestCall2<RES> publish(@Field("title") String title, @Field("question") String question);

    /**
     * Posts an answer and reads the created TrainCourseComment.
     */
    @FormUrlEncoded
    @POST("CourseQuiz/answer")
    RequestCall2<RES<TrainCourseComment>> putMyAnswer(@Field("quiz_id") String quiz_id, @Field("answer") String answer);

    /**
     * Posts a question with zhuanti_id and course_id and reads TrainAnswers.
     */
    @FormUrlEncoded
    @POST("CourseQuiz/add")
    RequestCall2<RES<TrainAnswers>> putMyQuestion(@Field("zhuanti_id") String zhuanti_id, @Field("course_id") String course_id,
                                                 @Field("question") String question);

    /**
     * value is an int and always sent.
     */
    @FormUrlEncoded
    @POST("Course/play_log")
    RequestCall2<RES> putPlayerInfo(@Field("zhuanti_id") String zhuanti_id, @Field("course_id") String course_id, @Field("value") int value);

    /**
     * value and del are strings. savePlayerVideoInfo posts the same pair for a lesson_id to
     * Lessons/play_log.
     */
    @FormUrlEncoded
    @POST("Article/play_log")
    RequestCall2<RES> putPlayerVideoInfo(@Field("article_id") String article_id, @Field("value") String value, @Field("del") String del);

    /**
     * Posts four fields and reads MarkedCommit.
     */
    @FormUrlEncoded
    @POST("User/Shichang/quiz_add")
    RequestCall2<RES<MarkedCommit>> putShichang(@Field("cat_id") String cat_id, @Field("cat_name") String cat_name,
                                               @Field("question") String question, @Field("images") String images);

    /**
     * Posts quiz_id and answer; the result is untyped.
     */
    @FormUrlEncoded
    @POST("ZhiboQuiz/answer")
    RequestCall2<RES> putZBAnswer(@Field("quiz_id") String quiz_id, @Field("answer") String answer);

    /**
     * Posts a question for zhibo_id and reads TrainAnswers.
     */
    @FormUrlEncoded
    @POST("ZhiboQuiz/add")
    RequestCall2<RES<TrainAnswers>> putZBQuestion(@Field("zhibo_id") String zhibo_id, @Field("question") String question);

    /**
     * Reads QueDetialBean for quiz_id.
     */
    @GET("Home/Xquiz/detial")
    RequestCall2<RES<QueDetialBean>> queDetial(@Query("quiz_id") String quiz_id);

    @GET("Point/ranking")
    RequestCall2<RES<RankingBean>> ranking();

    /**
     * amount_coin and pic are strings from the caller.
     */
    @FormUrlEncoded
    @POST("User/ElePackage/recharge_coin")
    RequestCall2<RES> rechargeCoin(@Field("amount_coin") String amount_coin, @Field("pic") String pic, @Field("apply_mark") String apply_mark);

    /**
     * Pages recharge records.
     */
    @GET("User/ElePackage/recharge_log")
    RequestCall2<RES<ArrayList<PueseGoTopUpRecord2>>> rechargeLog(@Query("p") int p);

    /**
     * type, api_id and daili_type are ints and are always in the form; the other eight fields are
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("User/Index/mobile_daili_reg")
    RequestCall2<RES> registerDaiLiProxy(@Field("type") int type, @Field("user_name") String user_name, @Field("user_passwd") String user_passwd,
                                         @Field("api_id") int api_id, @Field("name") String name, @Field("user_mobile") String user_mobile,
                                         @Field("brand_level") String brand_level, @Field("wx_name") String wx_name, @Field("daili_type") int daili_type,
                                         @Field("brand_code") String brand_code, @Field("pwd_base64") String pwd_base64);

    /**
     * Posts nine string fields to new_daili_bind.
     */
    @FormUrlEncoded
    @POST("User/Index/new_daili_bind")
    RequestCall2<RES> registerDaiLiProxyTo(@Field("need_user_name") String need_user_name, @Field("user_name") String user_name,
                                           @Field("user_passwd") String user_passwd, @Field("daili_type") String daili_type, @Field("api_id") String api_id,
                                           @Field("name") String name, @Field("brand_code") String brand_code, @Field("user_mobile") String user_mobile,
                                           @Field("brand_level") String brand_level);

    /**
     * Posts six fields; openid and nickname are dropped when null.
     */
    @FormUrlEncoded
    @POST("User/Index/register")
    RequestCall2<RES> registerMember(@Field("user_name") String user_name, @Field("user_passwd") String user_passwd, @Field("code") String code,
                                     @Field("openid") String openid, @Field("nickname") String nickname, @Field("country") String country);

    /**
     * Posts credentials as form fields to daili_login.
     */
    @FormUrlEncoded
    @POST("User/Index/daili_login")
    RequestCall2<RES> registerProxy(@Field("user_name") String user_name, @Field("user_passwd") String user_passwd);

    /**
     * As with uploadImage, the target comes entirely from url; the reply text is posted as
     * reply_content.
     */
    @FormUrlEncoded
    @POST
    RequestCall2<RES> reply(@Url String url, @Field("reply_content") String reply_content);

    /**
     * Posts old_passwd and new_passwd as form fields.
     */
    @FormUrlEncoded
    @POST("User/user/resetPasswd")
    RequestCall2<RES> resetPwd(@Field("old_passwd") String old_passwd, @Field("new_passwd") String new_passwd);

    @FormUrlEncoded
    @POST("Lessons/play_log")
    RequestCall2<RES> savePlayerVideoInfo(@Field("lesson_id") String lesson_id, @Field("value") String value, @Field("del") String del);

    /**
     * Sends k and reads SearchUserBean.
     */
    @GET("User/User/seachUser")
    RequestCall2<RES<SearchUserBean>> searchUser(@Query("k") String k);

    /**
     * sendFindComment and sendFindCommentTo post to User/Find/comment and read
     * DynamDetials.CommentListBean or FindComment.
     */
    @FormUrlEncoded
    @POST("User/Find/comment")
    RequestCall2<RES<DynamDetials.CommentListBean>> sendFindComment(@Field("data_id") String data_id, @Field("comment") String comment,
                                                                   @Field("f_user_id") String f_user_id, @Field("f_user_name") String f_user_name, @Field("type") String type);

    @FormUrlEncoded
    @POST("User/Find/comment")
    RequestCall2<RES<FindComment>> sendFindCommentTo(@Field("data_id") String data_id, @Field("comment") String comment,
                                                    @Field("f_user_id") String f_user_id, @Field("f_user_name") String f_user_name, @Field("type") String type);

    /**
     * Sends type to set_read; this is a different path from setNoticeContent's setread.
     */
    @GET("User/Message/set_read")
    RequestCall2<RES> setAllRead(@Query("type") String type);

    /**
     * Posts user_mobile and code.
     */
    @FormUrlEncoded
    @POST("User/User/bandmobile")
    RequestCall2<RES> setBandMobile(@Field("user_mobile") String user_mobile, @Field("code") String code);

    /**
     * Posts a single code field.
     */
    @FormUrlEncoded
    @POST("User/User/bandwx")
    RequestCall2<RES> setBandWx(@Field("code") String code);

    /**
     * Posts img, the counterpart of getBgImage.
     */
    @FormUrlEncoded
    @POST("User/User/set_bg_img")
    RequestCall2<RES> setBgImage(@Field("img") String img);

    /**
     * Sends log_id only.
     */
    @GET("User/CollectionCard/setCard")
    RequestCall2<RES> setCard(@Query("log_id") String log_id);

    /**
     * setCollect and setCourseCollect send the same request.
     */
    @GET("User/Act/collect")
    RequestCall2<RES> setCollect(@Query("type") String type, @Query("data_id") String data_id);

    /**
     * Same request as collect(String).
     */
    @GET("User/Xquiz/collect")
    RequestCall2<RES> setCollectInfo(@Query("quiz_id") String quiz_id);

    /**
     * Sends t and reads ColumnEditData.
     */
    @GET("User/Column/column_on")
    RequestCall2<RES<ColumnEditData>> setColumnTurnOn(@Query("t") String t);

    @GET("User/Act/collect")
    RequestCall2<RES> setCourseCollect(@Query("type") String type, @Query("data_id") String data_id);

    /**
     * setCourseLike and setLikes send the same request.
     */
    @GET("User/Act/likes")
    RequestCall2<RES> setCourseLike(@Query("type") String type, @Query("data_id") String data_id);

    /**
     * play_time is a string the caller formats.
     */
    @FormUrlEncoded
    @POST("CourseNote/add")
    RequestCall2<RES<Note>> setCourseNoteAdd(@Field("zhuanti_id") String zhuanti_id, @Field("course_id") String course_id,
                                            @Field("play_time") String play_time, @Field("content") String content);

    /**
     * Posts note_id and content.
     */
    @FormUrlEncoded
    @POST("CourseNote/edit")
    RequestCall2<RES> setCourseNoteEdit(@Field("note_id") String note_id, @Field("content") String content);

    /**
     * Sends msg_id to setdel.
     */
    @GET("User/Message/setdel")
    RequestCall2<RES> setDel(@Query("msg_id") String msg_id);

    /**
     * Sends answer_id only.
     */
    @GET("User/Quiz/del_answer")
    RequestCall2<RES> setDeleteAnswerInfo(@Query("answer_id") String answer_id);

    /**
     * Sends quiz_id only.
     */
    @GET("User/Quiz/del")
    RequestCall2<RES> setDeleteQuestionInfo(@Query("quiz_id") String quiz_id);

    /**
     * Sends answer_id to sethot.
     */
    @GET("User/Quiz/sethot")
    RequestCall2<RES> setHot(@Query("answer_id") String answer_id);

    /**
     * Posts to User/User/info, the path getNeedUserInfo reads; map values must not be null.
     */
    @FormUrlEncoded
    @POST("User/User/info")
    RequestCall2<RES> setInfo(@FieldMap HashMap<String, String> map);

    /**
     * Sends group and reads ManageKuFuEntity.
     */
    @GET("User/Manage/column_other")
    RequestCall2<RES<ManageKuFuEntity>> setKuFu(@Query("group") String group);

    @GET("User/Act/likes")
    RequestCall2<RES> setLikes(@Query("type") String type, @Query("data_id") String data_id);

    /**
     * Sends language and reads a list of ManageColumnEntity.
     */
    @GET("User/Manage/column6")
    RequestCall2<RES<ArrayList<ManageColumnEntity>>> setManageColumn2(@Query("language") String language);

    /**
     * msg1 to msg4 are sent as strings, and a null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("User/Message/set_on")
    RequestCall2<RES<MessageTurnOn>> setMessageTurnOn(@Field("msg1") String msg1, @Field("msg2") String msg2,
                                                     @Field("msg3") String msg3, @Field("msg4") String msg4);

    /**
     * exam_id is an int and always sent.
     */
    @GET("Exam/set_dati")
    RequestCall2<RES> setNeedAgentDetials(@Query("exam_id") int exam_id);

    /**
     * setPassWord and setPassword send code and newPw to the same User/Index/setPassword query and
     * differ only in argument order, with newPw first here. Both names can exist because Java
     * names are case-sensitive.
     */
    @GET("User/Index/setPassword")
    RequestCall2<RES> setPassWord(@Query("newPw") String newPw, @Query("code") String code);

    @GET("User/Index/setPassword")
    RequestCall2<RES> setPassword(@Query("code") String code, @Query("newPw") String newPw);

    /**
     * type and version are ints and always sent; phone_xinghao and phone_banben are strings from
     * the caller.
     */
    @FormUrlEncoded
    @POST("User/User/propose")
    RequestCall2<RES> setPropose(@Field("type") int type, @Field("content") String content, @Field("tel") String tel,
                                 @Field("images") String images, @Field("phone_xinghao") String phone_xinghao, @Field("phone_banben") String phone_banben,
                                 @Field("version") int version);

    /**
     * Posts user_passwd and newPasswd.
     */
    @FormUrlEncoded
    @POST("User/User/setpwd")
    RequestCall2<RES> setPsw(@Field("user_passwd") String user_passwd, @Field("newPasswd") String newPasswd);

    /**
     * Sends msg_id on lowercase user/helper.
     */
    @GET("user/helper/setread")
    RequestCall2<RES> setRead(@Query("msg_id") String msg_id);

    @GET("User/Find/likes")
    RequestCall2<RES> setRecipoLike(@Query("data_id") String data_id, @Query("type") String type);

    /**
     * setReport and setReportNum post type and title for a twitter_id or a dynam_id.
     */
    @FormUrlEncoded
    @POST("User/Twitter/report_num")
    RequestCall2<RES> setReport(@Field("twitter_id") String twitter_id, @Field("type") String type, @Field("title") String title);

    @FormUrlEncoded
    @POST("User/Dynam/report_num")
    RequestCall2<RES> setReportNum(@Field("dynam_id") String dynam_id, @Field("type") String type, @Field("title") String title);

    /**
     * The EleOrderBack, DepotOrder and DepotOrderCountry back_ship posts send the same seven
     * fields; shopOrderBackShips sends them to User/ShopOrderBack/back_ship.
     */
    @FormUrlEncoded
    @POST("User/EleOrderBack/ship")
    RequestCall2<RES> setReturnBackShip(@Field("back_id") String back_id, @Field("ship_name") String ship_name,
                                        @Field("ship_code") String ship_code, @Field("rmark") String rmark, @Field("butie_fee") String butie_fee,
                                        @Field("butie_img") String butie_img, @Field("ship_number") String ship_number);

    @FormUrlEncoded
    @POST("User/DepotOrder/back_ship")
    RequestCall2<RES> setReturnShip(@Field("back_id") String back_id, @Field("ship_name") String ship_name, @Field("ship_code") String ship_code,
                                    @Field("rmark") String rmark, @Field("butie_fee") String butie_fee, @Field("butie_img") String butie_img,
                                    @Field("ship_number") String ship_number);

    @FormUrlEncoded
    @POST("User/DepotOrderCountry/back_ship")
    RequestCall2<RES> setReturnShipUS(@Field("back_id") String back_id, @Field("ship_name") String ship_name, @Field("ship_code") String ship_code,
                                      @Field("rmark") String rmark, @Field("butie_fee") String butie_fee, @Field("butie_img") String butie_img,
                                      @Field("ship_number") String ship_number);

    /**
     * xiang_num and he_num are strings. setReturngoodsUS sends the same six fields to
     * DepotOrderCountry/goods_back, not to returngoods.
     */
    @FormUrlEncoded
    @POST("User/DepotOrder/returngoods")
    RequestCall2<RES> setReturngoods(@Field("order_id") String order_id, @Field("type") String type, @Field("xiang_num") String xiang_num,
                                     @Field("he_num") String he_num, @Field("rmark") String rmark, @Field("images") String images);

    @FormUrlEncoded
    @POST("User/DepotOrderCountry/goods_back")
    RequestCall2<RES> setReturngoodsUS(@Field("order_id") String order_id, @Field("type") String type, @Field("xiang_num") String xiang_num,
                                       @Field("he_num") String he_num, @Field("rmark") String rmark, @Field("images") String images);

    /**
     * The Depot and DepotCountry pairs of the yichang calls take the same arguments; only the path
     * segment differs.
     */
    @GET("User/Depot/yichang_cancel")
    RequestCall2<RES> setRevokeCancel(@Query("log_id") String log_id);

    @GET("User/DepotCountry/yichang_cancel")
    RequestCall2<RES> setRevokeCancelUS(@Query("log_id") String log_id);

    @GET("User/DepotCountry/yichang_rescind_on")
    RequestCall2<RES> setRevokeConsentUS(@Query("log_id") String log_id);

    @GET("User/DepotCountry/yichang_rescind_off")
    RequestCall2<RES> setRevokeRejectionUS(@Query("log_id") String log_id);

    @GET("User/DepotCountry/yichang_rescind")
    RequestCall2<RES> setRevokeUS(@Query("log_id") String log_id, @Query("mark") String mark);

    /**
     * Posts t to the path that getSwitch reads.
     */
    @FormUrlEncoded
    @POST("User/Twitter/set_on")
    RequestCall2<RES> setSwitch(@Field("t") String t);

    /**
     * Parameterless GET read as UnreadEnytity.
     */
    @GET("User/Shichang/msg_num")
    RequestCall2<RES<UnreadEnytity>> setUnread();

    /**
     * Same request as getEleOrderUserShare.
     */
    @GET("User/EleOrderNew/share")
    RequestCall2<RES> shareOrderImg(@Query("oid") String oid);

    /**
     * Four calls share User/ShopAddress: a bare GET lists addresses, del or id select delete or
     * detail, and POST adds or updates.
     */
    @GET("User/ShopAddress")
    RequestCall2<RES<ArrayList<AddressListBean>>> shopAddress();

    /**
     * The delete result is read as CityBean.
     */
    @GET("User/ShopAddress")
    RequestCall2<RES<CityBean>> shopAddressDelete(@Query("del") String del);

    /**
     * Reads one address by id.
     */
    @GET("User/ShopAddress")
    RequestCall2<RES<AddressListBean>> shopAddressDetails(@Query("id") String id);

    /**
     * goods_num and is_dec are sent as strings.
     */
    @FormUrlEncoded
    @POST("User/ShopCart")
    RequestCall2<RES> shopCart(@Field("goods_id") String goods_id, @Field("goods_num") String goods_num, @Field("is_dec") String is_dec,
                               @Field("sku_id") String sku_id);

    /**
     * shopCartDel and shopCartList both GET User/ShopCart, with or without del.
     */
    @GET("User/ShopCart")
    RequestCall2<RES> shopCartDel(@Query("del") String del);

    @GET("User/ShopCart")
    RequestCall2<RES<ArrayList<ShopCarListBean>>> shopCartList();

    /**
     * Parameterless GET read as a list of ShoppingClassBean.
     */
    @GET("ShopGoods/shopclass")
    RequestCall2<RES<ArrayList<ShoppingClassBean>>> shopClass();

    /**
     * Posts order_id and reads WeChatPayInfo.
     */
    @FormUrlEncoded
    @POST("User/Pay/app_order_pay")
    RequestCall2<RES<WeChatPayInfo>> shopGoWxPay(@Field("order_id") String order_id);

    /**
     * All four filters are strings, so any null one, the page included, is left out.
     */
    @GET("ShopGoods")
    RequestCall2<RES<ArrayList<ShoppingBean>>> shopGoods(@Query("p") String p, @Query("cid1") String cid1,
                                                        @Query("sort") String sort, @Query("k") String k);

    /**
     * Same ShopGoods path as shopGoods with only id, read as GooddetailsBean.
     */
    @GET("ShopGoods")
    RequestCall2<RES<GooddetailsBean>> shopGoodss(@Query("id") String id);

    /**
     * Posts five fields and reads OrderBean.
     */
    @FormUrlEncoded
    @POST("User/ShopOrderBack/back")
    RequestCall2<RES<OrderBean>> shopOrderBack(@Field("order_id") String order_id, @Field("goodslist_id") String goodslist_id,
                                              @Field("reason") String reason, @Field("refund_img") String refund_img, @Field("goods_num") String goods_num);

    /**
     * Sends back_id and order_id.
     */
    @GET("User/ShopOrderBack/back_cancel")
    RequestCall2<RES> shopOrderBackCancel(@Query("back_id") String back_id, @Query("order_id") String order_id);

    /**
     * Reads one back entry.
     */
    @GET("User/ShopOrderBack/info")
    RequestCall2<RES<OrderBackListBean>> shopOrderBackInfo(@Query("back_id") String back_id);

    /**
     * Parameterless list of OrderBackListBean.
     */
    @GET("User/ShopOrderBack/lists")
    RequestCall2<RES<ArrayList<OrderBackListBean>>> shopOrderBackLists();

    /**
     * The GET form of back_ship reads OrderBackShipBean.
     */
    @GET("User/ShopOrderBack/back_ship")
    RequestCall2<RES<OrderBackShipBean>> shopOrderBackShip();

    /**
     * Posts the same seven shipping fields as setReturnShip.
     */
    @FormUrlEncoded
    @POST("User/ShopOrderBack/back_ship")
    RequestCall2<RES> shopOrderBackShips(@Field("back_id") String back_id, @Field("ship_name") String ship_name,
                                         @Field("ship_code") String ship_code, @Field("rmark") String rmark, @Field("butie_fee") String butie_fee,
                                         @Field("butie_img") String butie_img, @Field("ship_number") String ship_number);

    /**
     * Posts oid and type to User/ShopOrder/goods. shopOrderCreate and shopOrderFee post to the
     * same path with ordering fields; only the fields sent differ.
     */
    @FormUrlEncoded
    @POST("User/ShopOrder/goods")
    RequestCall2<RES> shopOrderCancelAndSure(@Field("oid") String oid, @Field("type") String type, @Field("reason") String reason,
                                             @Field("gid") String gid, @Field("sku_id") String sku_id);

    /**
     * Seventeen fields; shopOrderFee sends the first fifteen of them, without is_inter and
     * use_inter, and reads FeeBean.
     */
    @FormUrlEncoded
    @POST("User/ShopOrder/goods")
    RequestCall2<RES<GooddetailsBean>> shopOrderCreate(@Field("goods") String goods, @Field("cart_id") String cart_id,
                                                      @Field("mobile") String mobile, @Field("receiver") String receiver, @Field("address") String address,
                                                      @Field("remark") String remark, @Field("province_id") String province_id, @Field("city_id") String city_id,
                                                      @Field("district_id") String district_id, @Field("get_fee") String get_fee, @Field("isFromCart") String isFromCart,
                                                      @Field("formid") String formid, @Field("is_use_quan") String is_use_quan, @Field("use_quan") String use_quan,
                                                      @Field("is_kaituan") String is_kaituan, @Field("is_inter") String is_inter, @Field("use_inter") String use_inter);

    /**
     * Detail and list reads GET the same path; shopOrderList adds p.
     */
    @GET("User/ShopOrder/goods")
    RequestCall2<RES<OrderBean>> shopOrderDetails(@Query("oid") String oid, @Query("del") String del, @Query("suc") String suc,
                                                 @Query("is_group") String is_group);

    @FormUrlEncoded
    @POST("User/ShopOrder/goods")
    RequestCall2<RES<ArrayList<FeeBean>>> shopOrderFee(@Field("goods") String goods, @Field("cart_id") String cart_id,
                                                      @Field("mobile") String mobile, @Field("receiver") String receiver, @Field("address") String address,
                                                      @Field("remark") String remark, @Field("province_id") String province_id, @Field("city_id") String city_id,
                                                      @Field("district_id") String district_id, @Field("get_fee") String get_fee, @Field("isFromCart") String isFromCart,
                                                      @Field("formid") String formid, @Field("is_use_quan") String is_use_quan, @Field("use_quan") String use_quan,
                                                      @Field("is_kaituan") String is_kaituan);

    /**
     * Each null string is dropped.
     */
    @GET("User/ShopOrder/goods")
    RequestCall2<RES<ArrayList<OrderBean>>> shopOrderList(@Query("p") String p, @Query("oid") String oid,
                                                         @Query("del") String del, @Query("suc") String suc, @Query("is_group") String is_group);

    /**
     * Parameterless GET with an untyped result.
     */
    @GET("User/ElePackage/Stock_transfer_coin")
    RequestCall2<RES> stockTransferCoin();

    /**
     * Reads RequestState for talk_id.
     */
    @GET("Talk/collect")
    RequestCall2<RES<RequestState>> talkCollect(@Query("talk_id") String talk_id);

    /**
     * Sends comment_id only.
     */
    @GET("Talk/comment_likes")
    RequestCall2<RES> talkCommentPraise(@Query("comment_id") String comment_id);

    /**
     * Sends talk_id only.
     */
    @GET("Talk/likes")
    RequestCall2<RES> talkPraise(@Query("talk_id") String talk_id);

    /**
     * Sends three strings on a GET.
     */
    @GET("User/ElePackage/transfer_refuse")
    RequestCall2<RES> transferRefuse(@Query("opera_type") String opera_type, @Query("order_id") String order_id, @Query("msg") String msg);

    /**
     * Posts the map to User/YunOrder/order and reads EleOrderNewOrder.
     */
    @FormUrlEncoded
    @POST("User/YunOrder/order")
    RequestCall2<RES<EleOrderNewOrder>> upYunOrder(@FieldMap HashMap<String, String> map);

    /**
     * Same fields as addShopAddress with id added last.
     */
    @FormUrlEncoded
    @POST("User/ShopAddress")
    RequestCall2<RES> updetaShopAddress(@Field("province_id") String province_id, @Field("city_id") String city_id,
                                        @Field("district_id") String district_id, @Field("address") String address, @Field("user_mobile") String user_mobile,
                                        @Field("user_name") String user_name, @Field("is_default") String is_default, @Field("id") String id);

    /**
     * Each map key becomes a part name in the multipart body, and each RequestBody keeps its own
     * content type.
     */
    @Multipart
    @POST("Home/Ad/upload")
    RequestCall2<RES<ArrayList<String>>> upload(@PartMap Map<String, RequestBody> params);

    /**
     * Parameterless GET read as UserCenterBean.
     */
    @GET("User/User/center")
    RequestCall2<RES<UserCenterBean>> userCenter();

    /**
     * Parameterless GET read as a list of MoveGoodsBean.
     */
    @GET("User/YunMove/goods")
    RequestCall2<RES<ArrayList<MoveGoodsBean>>> yunMoveGoods();

    @POST("User/YunOrder/goods")
    RequestCall2<RES<ArrayList<YunOrderGoodsBean>>> yunOrderGoods();
}
