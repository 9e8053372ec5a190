package com.evvinor.cool.controller;
import android.os.Message;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.dao.MettingListDao;
import com.evvinor.cool.info.AddCollectInfo;
import com.evvinor.cool.info.AddCommentInfo;
import com.evvinor.cool.info.AddFinancingFindCPListInfo;
import com.evvinor.cool.info.AdvertiseTagResultInfo;
import com.evvinor.cool.info.AdvertiseTopResultInfo;
import com.evvinor.cool.info.AppListInfo;
import com.evvinor.cool.info.ApplyAuthenticationInfo;
import com.evvinor.cool.info.BillListInfo;
import com.evvinor.cool.info.BlackInfo;
import com.evvinor.cool.info.CollectListInfo;
import com.evvinor.cool.info.CommentListInfo;
import com.evvinor.cool.info.CommentSupportInfo;
import com.evvinor.cool.info.DeleteMyFinancingInfo;
import com.evvinor.cool.info.DicAppListInfo;
import com.evvinor.cool.info.DicItjuziBaseListInfo;
import com.evvinor.cool.info.DicListInfo;
import com.evvinor.cool.info.DicSearchListInfo;
import com.evvinor.cool.info.DicTagListInfo;
import com.evvinor.cool.info.DynamicDiscussListInfo;
import com.evvinor.cool.info.DynamicDynListInfo;
import com.evvinor.cool.info.DynamicPraListInfo;
import com.evvinor.cool.info.DynamicTransListInfo;
import com.evvinor.cool.info.EasemobAccountInfo;
import com.evvinor.cool.info.EasemobImUserInfo;
import com.evvinor.cool.info.EasemobSearchImuserListInfo;
import com.evvinor.cool.info.EventInvestListDetailInfo;
import com.evvinor.cool.info.EventInvestListInfo;
import com.evvinor.cool.info.EventIpoListInfo;
import com.evvinor.cool.info.EventMaListInfo;
import com.evvinor.cool.info.EventQuitListInfo;
import com.evvinor.cool.info.FacadeListInfo;
import com.evvinor.cool.info.FeedBackInfo;
import com.evvinor.cool.info.FileSizeResultInfo;
import com.evvinor.cool.info.FileUploadInfo;
import com.evvinor.cool.info.FindProjectInfo;
import com.evvinor.cool.info.FindPwdInfo;
import com.evvinor.cool.info.FindSecondOrgInfo;
import com.evvinor.cool.info.GetAllowPayChannelInfo;
import com.evvinor.cool.info.GetAutonymAuthenticationInfo;
import com.evvinor.cool.info.GetInvestorAuthenticationInfo;
import com.evvinor.cool.info.GetOtherUserInfoInfo;
import com.evvinor.cool.info.GetUserInfoInfo;
import com.evvinor.cool.info.InvestFinancingInfo;
import com.evvinor.cool.info.InvestorApplyAuthenticationInfo;
import com.evvinor.cool.info.InvestorListInfo;
import com.evvinor.cool.info.LPListInfo;
import com.evvinor.cool.info.LoginInfo;
import com.evvinor.cool.info.MobileCodeInfo;
import com.evvinor.cool.info.ModifyPhoneInfo;
import com.evvinor.cool.info.ModifyPwdInfo;
import com.evvinor.cool.info.NewReportListInfo;
import com.evvinor.cool.info.NewsListDetailInfo;
import com.evvinor.cool.info.NickNameInfo;
import com.evvinor.cool.info.OrderDetailInfo;
import com.evvinor.cool.info.OrderListInfo;
import com.evvinor.cool.info.PolicyListInfo;
import com.evvinor.cool.info.QccEpListInfo;
import com.evvinor.cool.info.ReleaseDomainInfo;
import com.evvinor.cool.info.ReleaseFinancingInfo;
import com.evvinor.cool.info.ReportDetailsInfo;
import com.evvinor.cool.info.ReportHotListInfo;
import com.evvinor.cool.info.ReportPayDetailsInfo;
import com.evvinor.cool.info.ReportPayOrderInfo;
import com.evvinor.cool.info.ReportPaymentListInfo;
import com.evvinor.cool.info.ReportPdfUrlInfo;
import com.evvinor.cool.info.SPListInfo;
import com.evvinor.cool.info.SearchKeysInfo;
import com.evvinor.cool.info.SearchMatchInfo;
import com.evvinor.cool.info.SearchResultInfo;
import com.evvinor.cool.info.SendNewTimelineInfo;
import com.evvinor.cool.info.ShoppingListInfo;
import com.evvinor.cool.info.UpdateAddExperienceInfo;
import com.evvinor.cool.info.UpdateDeleteExperienceInfo;
import com.evvinor.cool.info.UpdateGetExperienceInfo;
import com.evvinor.cool.info.UpdateModifyExperienceInfo;
import com.evvinor.cool.info.UpdatePersonalInfoInfo;
import com.evvinor.cool.info.UploadPortraitInfo;
import com.evvinor.cool.info.UserLogoutInfo;
import com.evvinor.cool.info.WeiXinOrderInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.net.HttpConnectionHelper;
import com.evvinor.cool.net.NetReponseResultParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 此业务逻辑、状态处理
 */
public class DaoControler implements RequestResultListener,
		HttpConnectionHelper.HttpConnectionHelperListener {

	/**
	 * Entry point for every finished HTTP request. It turns the raw response text into a list of
	 * BaseInfo and posts it to mHandler. The method is synchronized, so callbacks on one
	 * DaoControler run one at a time and never interleave while a result is being built and
	 * posted.
	 */
	@Override
	public synchronized void onRequestHttpResult(int actionId, String result_,
			int resultCode, int itemID) {
		// This stays null when actionId matches no case, and the message is then still posted with
		// a null obj. Receivers must check for null before using the list.
		List<BaseInfo> result = null;
		// 结果码 1 表示请求成功，否则把错误信息包装成单条结果
		switch (actionId) {
		// Ids 1 and 123 share the login parser, so both deliver the same login result shape.
		case 1:
		case 123:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseUserLogin(
						result_);
			} else {
				// The failure path always yields a list with exactly one entry. Receivers can read
				// msg and error from element 0 without a size check, but only when resultCode is
				// not 1.
				result = new ArrayList<BaseInfo>();
				LoginInfo info = new LoginInfo();
				info.msg = result_;
				// error keeps the exact non-success code, so receivers can tell kinds of failure
				// apart as well as reading the message's what.
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 2: // 注册
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseUserReg(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				NickNameInfo info = new NickNameInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 8:
		case 9:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseFacadeList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				FacadeListInfo info = new FacadeListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 10:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseMettingList(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				MettingListDao info = new MettingListDao();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 11:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseOrgList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				FindSecondOrgInfo info = new FindSecondOrgInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// 字典表
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseDicList(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DicListInfo info = new DicListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 24:
		case 25:
		// Ids 24, 25, 67 and 97 share parseReportList. Adding a new report list id here keeps its
		// success and failure handling in step with the others.
		case 67:
		case 97:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseReportList(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				NewReportListInfo info = new NewReportListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// This case parses with parseFundList, but its failure entry is a NewReportListInfo.
		// Receivers for 26 should rely only on msg and error when the call fails.
		case 26:// Pc基金
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseFundList(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				NewReportListInfo info = new NewReportListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 27:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseDicTagList(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DicTagListInfo info = new DicTagListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 28:// 找项目
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseFindProjectList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				FindProjectInfo info = new FindProjectInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 29:// APP字典表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseAppDicList(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DicAppListInfo info = new DicAppListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 30:// 行研报告详情
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseReportDetails(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ReportDetailsInfo info = new ReportDetailsInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 31:// APP
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseAppInfoList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				AppListInfo info = new AppListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 32:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseInvestFinancingList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				InvestFinancingInfo info = new InvestFinancingInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 33:
		case 34:
		case 35:
		// Ids 33, 34, 35, 99 and 153 share parseNewsInfoList. Their failure entry is an
		// AppListInfo, not a news type.
		case 99:
		case 153:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseNewsInfoList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				AppListInfo info = new AppListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 36:// 政策
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parsePolicyInfoList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				PolicyListInfo info = new PolicyListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 37:// 事件投资
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseEventInvestInfoList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EventInvestListInfo info = new EventInvestListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 38:// 上市事件
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseEventIpoInfoList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EventIpoListInfo info = new EventIpoListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 39:// 并购事件
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseEventMaInfoList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EventMaListInfo info = new EventMaListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 40:// 退出事件
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseEventQuitInfoList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EventQuitListInfo info = new EventQuitListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 41:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseNewsListDetailInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				NewsListDetailInfo info = new NewsListDetailInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// The success path uses parseFinancingDetails, while the failure entry is a
		// NewsListDetailInfo. Code that casts element 0 must check resultCode first.
		case 42:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseFinancingDetails(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				NewsListDetailInfo info = new NewsListDetailInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 43:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseEventInvestListDetailInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EventInvestListDetailInfo info = new EventInvestListDetailInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 44:// 找公司
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseFindcompany(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				AddFinancingFindCPListInfo info = new AddFinancingFindCPListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 45:// 获取验证码
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseMobileCode(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				MobileCodeInfo info = new MobileCodeInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 46:// 修改昵称
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseNickName(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				NickNameInfo info = new NickNameInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 47:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseUserLogout(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				UserLogoutInfo info = new UserLogoutInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 48:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseReleaseFinancing(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ReleaseFinancingInfo info = new ReleaseFinancingInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Ids 32, 49 and 56 have identical handling with parseInvestFinancingList, kept as
		// separate cases.
		case 49:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseInvestFinancingList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				InvestFinancingInfo info = new InvestFinancingInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 50:
		// Ids 50 and 117 share the upload parser, so both deliver a FileUploadInfo shaped result.
		case 117:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseFileUpload(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				FileUploadInfo info = new FileUploadInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 51:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseApplyAuthentication(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ApplyAuthenticationInfo info = new ApplyAuthenticationInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 52:
		// Ids 52 and 104 use the variant of the IM user search parser that also reads nickname and
		// head data. Ids 93 and 94 use the plain variant, and 72 uses parseEasemobSearch. All of
		// them wrap failures as EasemobSearchImuserListInfo.
		case 104:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseEasemobSearchImuserListInfoWithNickHead(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 53:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseEasemobAccountInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EasemobAccountInfo info = new EasemobAccountInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 54:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseInvestorAuthentication(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				InvestorApplyAuthenticationInfo info = new InvestorApplyAuthenticationInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 55:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseModifyPwd(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ModifyPwdInfo info = new ModifyPwdInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 56:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseInvestFinancingList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				InvestFinancingInfo info = new InvestFinancingInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 57://删除项目表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseDeleteMyFinancing(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DeleteMyFinancingInfo info = new DeleteMyFinancingInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Id 58 reuses parseReleaseFinancing, the same as 48, so both ids produce the same result
		// type.
		case 58:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseReleaseFinancing(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ReleaseFinancingInfo info = new ReleaseFinancingInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 59:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseCommentList(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				CommentListInfo info = new CommentListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 60:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseAddComment(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				AddCommentInfo info = new AddCommentInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 61:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseCommentSupport(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				CommentSupportInfo info = new CommentSupportInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 62:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseReleaseDomain(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ReleaseDomainInfo info = new ReleaseDomainInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 64:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseFileSize(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				FileSizeResultInfo info = new FileSizeResultInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 65:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseAddCollect(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				AddCollectInfo info = new AddCollectInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 66:
		case 98:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseCollectList(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				CollectListInfo info = new CollectListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Id 68 reuses parseAddCollect exactly like 65.
		case 68:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseAddCollect(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				AddCollectInfo info = new AddCollectInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 69:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseUploadPortrait(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				UploadPortraitInfo info = new UploadPortraitInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 70:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseGetUserInfo(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				GetUserInfoInfo info = new GetUserInfoInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Id 71 reuses the login parser, the same as 1 and 123.
		case 71:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseUserLogin(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				LoginInfo info = new LoginInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 72:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseEasemobSearch(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 73:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseModifyPhone(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ModifyPhoneInfo info = new ModifyPhoneInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 74:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseDicSearchListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DicSearchListInfo info = new DicSearchListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 75://创业公司添加
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseUpdateAddExperience(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				UpdateAddExperienceInfo info = new UpdateAddExperienceInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 76://创业公司展示
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseUpdateGetExperience(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				UpdateGetExperienceInfo info = new UpdateGetExperienceInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 77://创业公司删除
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseUpdateDeleteExperience(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				UpdateDeleteExperienceInfo info = new UpdateDeleteExperienceInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 78://创业公司修改
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseUpdateModifyExperience(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				UpdateModifyExperienceInfo info = new UpdateModifyExperienceInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 79://个人信息更新
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseUpdatePersonalInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				UpdatePersonalInfoInfo info = new UpdatePersonalInfoInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 80:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseSearchResultList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				SearchResultInfo info = new SearchResultInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 81:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseAdvertiseTop(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				AdvertiseTopResultInfo info = new AdvertiseTopResultInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 82:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseAdvertiseTag(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				AdvertiseTagResultInfo info = new AdvertiseTagResultInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 83:// 资产方列表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseSPList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				SPListInfo info = new SPListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 84:// 资金方列表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseLPList(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				LPListInfo info = new LPListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 85: // 投资人列表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseInvestorList(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				InvestorListInfo info = new InvestorListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 86://拉取企查查信息列表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseQccEpList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				QccEpListInfo info = new QccEpListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 87://获取个人用户认证详情
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseGetAutonymAuthentication(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				GetAutonymAuthenticationInfo info = new GetAutonymAuthenticationInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 88://获取投资人认证详情
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseGetInvestorAuthentication(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				GetInvestorAuthenticationInfo info = new GetInvestorAuthenticationInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 90:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseFeedBack(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				FeedBackInfo info = new FeedBackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 91:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseGetOtherUserInfo(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				GetOtherUserInfoInfo info = new GetOtherUserInfoInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 92:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseFindPwd(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				FindPwdInfo info = new FindPwdInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 93:
		case 94:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseEasemobSearchImuserListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 95:// 字典表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseDicItjuziBaseList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DicItjuziBaseListInfo info = new DicItjuziBaseListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 96://通过环信帐号列表获取用户信息
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseEasemobImUserInfoList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EasemobImUserInfo info = new EasemobImUserInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// This case parses with parseUserSavePCApply, but its failure entry is an
		// EasemobImUserInfo, the same type used by case 96.
		case 100:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseUserSavePCApply(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EasemobImUserInfo info = new EasemobImUserInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 101://PC端字典表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parsePCDicList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DicItjuziBaseListInfo info = new DicItjuziBaseListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Ids 101 and 102 are handled identically with parsePCDicList, and both wrap failures as
		// DicItjuziBaseListInfo, like case 95.
		case 102://PC端字典表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parsePCDicList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DicItjuziBaseListInfo info = new DicItjuziBaseListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 105://发表新动态
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseSendNewTimeline(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				SendNewTimelineInfo info = new SendNewTimelineInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 106://获取动态列表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseDynamicDynListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DynamicDynListInfo info = new DynamicDynListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 107: //获取转发动态列表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseDynamicTransListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DynamicTransListInfo info = new DynamicTransListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Many ids (108, 110, 111, 113, 114, 122, 127, 128, 131, 132, 139, 140, 143, 146, 147,
		// 149, 161) go through parseBlackInfo. This appears to be the shared parser for responses
		// that carry only a status.
		case 108:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 109://获取评论列表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseDynamicDiscussListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DynamicDiscussListInfo info = new DynamicDiscussListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 110:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 111:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 112: // 获取点赞列表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseDynamicPraListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DynamicPraListInfo info = new DynamicPraListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 113:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 114:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Ids 106, 115, 116 and 118 use different parsers but all wrap failures as
		// DynamicDynListInfo.
		case 115:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseDynamicDetailInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DynamicDynListInfo info = new DynamicDynListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 116:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseFriendDynamicDynListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DynamicDynListInfo info = new DynamicDynListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 118:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseFriendDynamicDetailInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DynamicDynListInfo info = new DynamicDynListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 119:
		// Ids 119 and 142 share parseReportPdfUrlInfo.
		case 142:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseReportPdfUrlInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ReportPdfUrlInfo info = new ReportPdfUrlInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 120:
		// Ids 120 and 151 share parseSearchKeysInfo.
		case 151:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseSearchKeysInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				SearchKeysInfo info = new SearchKeysInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 121://合并搜索
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseSearchMatchInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				SearchMatchInfo info = new SearchMatchInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 122:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 124://研报价格列表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseReportPaymentList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ReportPaymentListInfo info = new ReportPaymentListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 125:// 单个研报价格
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseReportPayDetails(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ReportPayDetailsInfo info = new ReportPayDetailsInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 126:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseReportHotList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ReportHotListInfo info = new ReportHotListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 127:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 128:
		case 143:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 129:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBillPList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BillListInfo info = new BillListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// The detail call uses parseBillDetail but wraps failures in BillListInfo, the same type
		// as the list call 129.
		case 130:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBillDetail(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BillListInfo info = new BillListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 131:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 132:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 133:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseShoppingList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ShoppingListInfo info = new ShoppingListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// The detail call uses parseShoppingDetail but wraps failures in ShoppingListInfo, the
		// same type as the list call 133.
		case 134:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseShoppingDetail(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ShoppingListInfo info = new ShoppingListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 135:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseReportPayOrderInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ReportPayOrderInfo info = new ReportPayOrderInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 136:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseOrderListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				OrderListInfo info = new OrderListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 137:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseAllowPayChannel(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				GetAllowPayChannelInfo info = new GetAllowPayChannelInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 138:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseWeiXinOrder(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				WeiXinOrderInfo info = new WeiXinOrderInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 139:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 140:
		case 146:
		case 147:
		case 149:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 141:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseOrderDetailInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				OrderDetailInfo info = new OrderDetailInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// From here on, many cases with their own parsers still wrap failures as BlackInfo. Only
		// msg and error are meaningful on failure for these ids.
		case 144:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseAttentionPrjList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 148:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseLLpayUnifiedorder(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 150:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseAppConfig(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 154:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseDataReportGetPreInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Id 155 reuses parseReportPayOrderInfo from 135, but wraps failures as BlackInfo instead
		// of ReportPayOrderInfo.
		case 155:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseReportPayOrderInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Id 156 parses with parseDicTagsList, which is distinct from parseDicTagList used by 27.
		// Both wrap failures as DicTagListInfo.
		case 156:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseDicTagsList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DicTagListInfo info = new DicTagListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 157:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseOrgInvestCaseInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 158:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseOrgManageListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 159:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseOrgExitListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 160: //历史基金
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseOrgFundListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 161:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 162: //合并搜索，人员
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parsePersonList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case 163: //检查是否有过收藏
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseCollectCheck(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Unknown ids are not rejected. They fall through and post a message whose obj is null.
		default:
			break;
		}
		// resultCode becomes the message's what, so the handler branches on success (1) or the
		// failure code before touching obj. The result list is fully built before the message is
		// obtained and sent, so the handler never sees a half-filled list.
		Message msg = mHandler.obtainMessage(resultCode);
		msg.obj = result;
		// arg1 carries actionId so one handler can route the result back to the kind of request
		// that made it.
		msg.arg1 = actionId;
		// arg2 passes itemID through unchanged. It lets a receiver match the result to the item
		// that started the request.
		msg.arg2 = itemID;
		mHandler.sendMessage(msg);
	}

}
