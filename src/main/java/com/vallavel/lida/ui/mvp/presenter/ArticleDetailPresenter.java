/*
 * Fetches article, lesson and news details and sends likes, collects and video progress to the
 * service, passing each result to a GottaView. Every method builds a call through NetEngine's
 * service and passes it, with a callback, to a base-class request helper, and each callback uses
 * the shared view field. The three detail loaders differ only in the endpoint, and each casts the
 * payload to GottaDetails.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.GottaDetails;
import com.vallavel.lida.ui.mvp.view.GottaView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class ArticleDetailPresenter extends BasePresenter<GottaView> {

	//获取文章详情
	public void loadArticleDetail(String articeleId, String title) {
		// The payload is cast to GottaDetails and shown with the caller's title, so the endpoint
		// must return that model; the title is not sent to the server.
		requestPageNormalData(NetEngine.getService().getArticleDeticalto(articeleId), (o,msg,code) -> {
			view.showGottaDetails((GottaDetails)o,title);
			return false;
		});
	}

	//获取课程详情
	public void loadLessonDetail(String courseId, String title) {
		// This is the same flow as the article loader; the lambda parameter named GottaDetails is
		// only the untyped payload, cast before use.
		requestPageNormalData(NetEngine.getService().getLessonsInfoto(courseId), (GottaDetails,msg,code) -> {
			view.showGottaDetails((GottaDetails) GottaDetails,title);
			return false;
		});
	}

	//获取新闻详情
	public void loadNewsCourse(String articeleId, String title) {
		// An anonymous listener replaces the lambda here, but the behaviour matches the other two
		// detail loaders.
		requestPageNormalData(NetEngine.getService().getNewsCourseInfoto(articeleId), new OnAcceptDataListener() {
			@Override
			public boolean onAcceptData(Object o, String msg, int code) {
				view.showGottaDetails((GottaDetails) o,title);
				return false;
			}
		});
	}

	//喜欢课程接口
	public void likeCourse(String courseId, String lessonId) {
		// The response message is both toasted and passed to showGottaError.
		requestNormalData(NetEngine.getService().setCourseLike(courseId, lessonId), new OnAcceptResListener() {
			@Override
			public boolean onResAccept(Res res) {
				String msg = res.getMsg();
				view.toast(msg);
				view.showGottaError(msg);
				return false;
			}
		});
	}

	//同步上传用户播放视频进度
	public void updatePlayerVideo(String gid,String pvideo,String pos) {
		requestNormalData(NetEngine.getService().putPlayerVideoInfo(gid,pvideo,pos), new OnAcceptResListener() {
			@Override
			public boolean onResAccept(Res res) {
				// Only this callback checks view for null before signalling it with onGottaEmpty.
				if (view != null)view.onGottaEmpty();
				return false;
			}
		});
	}

	//收藏课程
	public void collectCourse(String courseId, String title) {
		// Here the title is sent as the second request argument, unlike in the detail loaders,
		// where it only labels the view.
		requestPageNormalData(NetEngine.getService().setCourseCollect(courseId, title), new OnAcceptDataListener() {
			@Override
			public boolean onAcceptData(Object o, String msg, int code) {
				view.toast(msg);
				view.showGottaWarning(msg);
				return false;
			}
		});
	}

	//喜欢或点赞文章
	public void likeArticle(String articeId) {
		// The trailing true is an extra flag for the base request helper, as in collectArticle;
		// its effect is decided there.
		requestNormalData(NetEngine.getService().getArticleLike(articeId), new OnAcceptResListener() {
			@Override
			public boolean onResAccept(Res res) {
				String msg = res.getMsg();
				ToastUtils.show(view.getContext(),msg);
				view.showGottaMessage(msg);
				return false;
			}
		},true);
	}

	//收藏文章
	public void collectArticle(String articeId) {
		requestNormalData(NetEngine.getService().getArticleCollect(articeId), new OnAcceptDataListener() {
			@Override
			public boolean onAcceptData(Object o, String msg, int code) {
				ToastUtils.show(view.getContext(),msg);
				return false;
			}
		},true);

	}
}
