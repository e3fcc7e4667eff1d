/*
 * Turns each HTTP reply, read with HttpReturnMessage.getResultContent, into app state. Most
 * handlers parse the body with JsonParse and store the result through a static setter on MainData,
 * ShopData, UpdateData or UserData. The write-style handlers instead report an outcome through
 * setHttpType on the message's ThreadMessage, passing "success", the raw body, or nothing. Four
 * home-screen handlers first save the raw body under their own name through
 * ViewUtil.setShardPString. Each handler shares its name with the InterfaceSendService method that
 * builds the matching request. Every method is void, so results can be seen only through those
 * data holders or the ThreadMessage.
 */
package com.brirerel.gmqsc.net.receive;

import com.brirerel.gmqsc.data.MainData;
import com.brirerel.gmqsc.data.ShopData;
import com.brirerel.gmqsc.data.UpdateData;
import com.brirerel.gmqsc.data.UserData;
import com.brirerel.gmqsc.parse.JsonParse;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.net.HttpReturnMessage;

public class InterfaceReceiveService {

	/**系统更新*/
	public static void i_UpdateURL(HttpReturnMessage message){
		// The four parsers run in order inside one try block, and any exception is discarded. A
		// failure part way keeps the setters that already ran: if parseNeed throws, the version
		// code and update URL are stored, but the need flag and update content are not set by this
		// call.
		String stringResult = message.getResultContent();
		try {
			UpdateData.setVerCode(JsonParse.parseVerCode(stringResult));
			UpdateData.setUpdateURL(JsonParse.parseUpdateURL(stringResult));
			UpdateData.setNeed(JsonParse.parseNeed(stringResult));
			UpdateData.setUpdateContent(JsonParse.parseUpdateContent(stringResult));
		} catch (Exception e) {}
	}
	
	/**用户登录*/
	public static void i_UserLogin(HttpReturnMessage message){
		String strResult = message.getResultContent();
		// Uses the same parser and the same UserData slot as i_getUserInfo.
		UserData.setTempUser(JsonParse.parserUser(strResult));
	}
	
	/**获取用户信息*/
	public static void i_getUserInfo(HttpReturnMessage message){
		String strResult = message.getResultContent();
		UserData.setTempUser(JsonParse.parserUser(strResult));
	}
	
	/**首页顶部广告*/
	public static void i_getMainTopAd(HttpReturnMessage message){
		String strResult = message.getResultContent();
		// The raw body is saved under the key "i_getMainTopAd" before parsing, so it is stored
		// even if the parser then throws. i_getNavigation, i_getRecommend and i_getPattern follow
		// the same order, each with its own name as the key.
		ViewUtil.setShardPString("i_getMainTopAd", strResult);
		MainData.setTempMainTopAd(JsonParse.parserMainTopAd(strResult));
	}
	
	/**首页导航*/
	public static void i_getNavigation(HttpReturnMessage message){
		String strResult = message.getResultContent();
		ViewUtil.setShardPString("i_getNavigation", strResult);
		MainData.setTempMainNavigationList(JsonParse.parserMainNavigationList(strResult));
	}
	
	/**首页推荐列表*/
	public static void i_getRecommend(HttpReturnMessage message){
		String strResult = message.getResultContent();
		ViewUtil.setShardPString("i_getRecommend", strResult);
		MainData.setTempMainRecommendList(JsonParse.parserMainRecommendList(strResult));
	}
	
	/**根据商品ID数列表获取实体商品*/
	public static void i_getShopIDS(HttpReturnMessage message){
		String strResult = message.getResultContent();
		ShopData.setTempShopIDSList(JsonParse.parserMainShopDetailList(strResult));
	}
	
	/**获取商品详情*/
	public static void i_getShopDetail(HttpReturnMessage message){
		String strResult = message.getResultContent();
		ShopData.setTempShopDetail(JsonParse.parserTempShopDetail(strResult));
	}
	
	/**获取商品列表*/
	public static void i_setSearch(HttpReturnMessage message){
		String strResult = message.getResultContent();
		ShopData.setTempShopDetailList(JsonParse.parserTempShopDetailList(strResult));
	}
	
	/**获取产品分类*/
	public static void i_getCategory(HttpReturnMessage message){
		String strResult = message.getResultContent();
		ShopData.setTempCategoryList(JsonParse.parserTempCategoryList(strResult));
	}
	
	/**获取收藏夹*/
	public static void i_getFavorite(HttpReturnMessage message){
		String strResult = message.getResultContent();
		ShopData.setTempFavoriteList(JsonParse.parserTempFavoriteList(strResult));
	}
	
	/**获取用户收货地址*/
	public static void i_getAddress(HttpReturnMessage message){
		String strResult = message.getResultContent();
		UserData.setTempAddressList(JsonParse.parserTempAddressList(strResult));
	}
	
	/**获取购物流程或用户协议*/
	public static void i_getNotice(HttpReturnMessage message){
		String strResult = message.getResultContent();
		MainData.setTempNotice(JsonParse.parserTempNotice(strResult));
	}
	
	/**获取推荐列表*/
	public static void i_getReferral(HttpReturnMessage message){
		String strResult = message.getResultContent();
		UserData.setTempClientList(JsonParse.parserTempClientList(strResult));
	}
	
	/**获取直推邀请码*/
	public static void i_getInviteCode(HttpReturnMessage message){
		String strResult = message.getResultContent();
		// The direct and indirect invite replies share parserTempQRCode and the same UserData
		// slot.
		UserData.setTempQRCode(JsonParse.parserTempQRCode(strResult));
	}
	
	/**获取间推邀请码*/
	public static void i_getNewCode(HttpReturnMessage message){
		String strResult = message.getResultContent();
		UserData.setTempQRCode(JsonParse.parserTempQRCode(strResult));
	}
	
	/**获取频道列表*/
	public static void i_getPattern(HttpReturnMessage message){
		String strResult = message.getResultContent();
		ViewUtil.setShardPString("i_getPattern", strResult);
		MainData.setTempPatternList(JsonParse.parserTempPatternList(strResult));
	}
	
	/**获取订单列表show*/
	public static void i_getOrder(HttpReturnMessage message){
		String strResult = message.getResultContent();
		ShopData.setTempOrderList(JsonParse.parserTemOrderList(strResult));
	}
	
	/**获取商品（专场）列表show*/
	public static void i_getShopType(HttpReturnMessage message){
		String strResult = message.getResultContent();
		ShopData.setTempShopTypeList(JsonParse.parserTempShopTypeList(strResult));
	}
	
	/**收藏*/
	public static void i_setFavoriteState(HttpReturnMessage message){
		String strResult = message.getResultContent();
		// Unlike the other write handlers, the favourite toggle always parses the body into
		// UserData's results and sets nothing on the ThreadMessage.
		UserData.setTempResults(JsonParse.parserResults(strResult));
	}
	
	/**意见跟新*/
	public static void i_getRefresh(HttpReturnMessage message){
		String strResult = message.getResultContent();
		ShopData.setTempRefresh(JsonParse.parserRefresh(strResult));
	}
	
	
	
	
	
	
	
	/**Cloud Data Service ====================================*/
	
	/**获取省市区分类列表*/
	public static void i_getRegion(HttpReturnMessage message){
		String strResult = message.getResultContent();
		// A substring test detects an empty data array. On a match the handler reports "success"
		// and stores null instead of parsing, so readers of the region list must handle null. The
		// match is exact, so "\"data\": []" with a space goes to the parser.
		if(strResult.indexOf("\"data\":[]")>-1){
			message.getThreadMessage().setHttpType("success");
			ShopData.setTempRegionList(null);
		}else{
			ShopData.setTempRegionList(JsonParse.parserTempRegionList(strResult));
		}
	}
	
	
	
	/**用户更新个人信息*/
	public static void i_setUpdateUserInfo(HttpReturnMessage message){
		String strResult = message.getResultContent();
		// Only this exact body counts as success, and on a match the body itself, not "success",
		// becomes the ThreadMessage type. Any other body is parsed into UserData's results.
		// i_setPassword, i_setOrderClose, i_setDeleteFavorit and i_setCreateFavorit follow the
		// same pattern.
		if(strResult.equals("{\"success\":true}")){
			message.getThreadMessage().setHttpType(strResult);	
		}else{
			UserData.setTempResults(JsonParse.parserResults(strResult));
		}
	}
	
	
	/**用户更新收货地址信息*/
	public static void i_setAddressUpdate(HttpReturnMessage message){
		String strResult = message.getResultContent();
		// An empty body is the only success signal, and a non-empty reply leaves the ThreadMessage
		// type untouched. i_setDefaultAddress and i_setAddressDelete use the same rule.
		if(strResult.equals("")){
			message.getThreadMessage().setHttpType("success");
		}
	}
	

	/**用户修改登录密码*/
	public static void i_setPassword(HttpReturnMessage message){
		String strResult = message.getResultContent();
		if(strResult.equals("{\"success\":true}")){
			message.getThreadMessage().setHttpType(strResult);	
		}else{
			UserData.setTempResults(JsonParse.parserResults(strResult));
		}
	}
	
	
	/**设置默认收货地址*/
	public static void i_setDefaultAddress(HttpReturnMessage message){
		String strResult = message.getResultContent();
		if(strResult.equals("")){
			message.getThreadMessage().setHttpType("success");	
		}
	}
	
	
	/**添加新的用户收货地址*/
	public static void i_setAddressCreate(HttpReturnMessage message){
		String strResult = message.getResultContent();
		// A non-empty body without "errMsg" is taken as the new address ID and read with
		// Integer.valueOf, which throws NumberFormatException for anything non-numeric, such as a
		// JSON object. When isStrEmpty reports empty, only an exact empty string counts as
		// success, and no integer is set.
		if(!ViewUtil.isStrEmpty(strResult)){
			if(strResult.indexOf("errMsg")==-1){
				message.getThreadMessage().setHttpType("success");	
				message.getThreadMessage().setIntData(Integer.valueOf(strResult));
			}
		}else{
			if(strResult.equals("")){
				message.getThreadMessage().setHttpType("success");
			}
		}
	}
	
	
	/**删除用户收货地址*/
	public static void i_setAddressDelete(HttpReturnMessage message){
		String strResult = message.getResultContent();
		if(strResult.equals("")){
			message.getThreadMessage().setHttpType("success");	
		}
	}
	
	
	/**可申请售后的商品单价和数量*/
	public static void i_getZeroStockUseable(HttpReturnMessage message){
		String strResult = message.getResultContent();
		// The raw body becomes the ThreadMessage type with no checks, so the type carries the
		// price and quantity text as-is. i_getFavoriteState does the same.
		message.getThreadMessage().setHttpType(strResult);	
	}
	
	
	/**已申请售后的商品列表*/
	public static void i_getOrderReturnList(HttpReturnMessage message){
		String strResult = message.getResultContent();
		ShopData.setTempRefundList(JsonParse.parserRefundList(strResult));
	}
	
	
	/**创建售后的商品*/
	public static void i_setOrderReturn(HttpReturnMessage message){
		String strResult = message.getResultContent();
		if(!ViewUtil.isStrEmpty(strResult)){
			// Only a non-empty body free of "errMsg" reports success; an empty reply or an error
			// reply sets nothing.
			if(strResult.indexOf("errMsg")==-1){
				message.getThreadMessage().setHttpType("success");	
			}
		}
		
	}
	
	
	/**用户查看商品收藏状态*/
	public static void i_getFavoriteState(HttpReturnMessage message){
		String strResult = message.getResultContent();
		message.getThreadMessage().setHttpType(strResult);	
	}
	
	
	/**根据订单ID,关闭可取消订单*/
	public static void i_setOrderClose(HttpReturnMessage message){
		String strResult = message.getResultContent();
		if(strResult.equals("{\"success\":true}")){
			message.getThreadMessage().setHttpType(strResult);	
		}else{
			UserData.setTempResults(JsonParse.parserResults(strResult));
		}
	}
	
	
	/**用户删除收藏夹内的某商品*/
	public static void i_setDeleteFavorit(HttpReturnMessage message){
		String strResult = message.getResultContent();
		if(strResult.equals("{\"success\":true}")){
			message.getThreadMessage().setHttpType(strResult);	
		}else{
			UserData.setTempResults(JsonParse.parserResults(strResult));
		}
	}
	
	
	/**用户创建收藏列表*/
	public static void i_setCreateFavorit(HttpReturnMessage message){
		String strResult = message.getResultContent();
		if(strResult.equals("{\"success\":true}")){
			message.getThreadMessage().setHttpType(strResult);	
		}else{
			UserData.setTempResults(JsonParse.parserResults(strResult));
		}
	}
	
	/**创建订单*/
	public static void i_setOrderCreate(HttpReturnMessage message){
		String strResult = message.getResultContent();
		if(!ViewUtil.isStrEmpty(strResult)){
			if(strResult.indexOf("errMsg")==-1){
				message.getThreadMessage().setHttpType("success");
				// Clearing the list first leaves the reply as its only element, at index 0.
				message.getThreadMessage().getListString().clear();
				message.getThreadMessage().getListString().add(strResult);
			}
		}else{
			if(strResult.equals("")){
				message.getThreadMessage().setHttpType("success");
			}
		}
	}
	
	
	/**批号*/
	public static void i_getBannedContains(HttpReturnMessage message){
		String strResult = message.getResultContent();
		if(!ViewUtil.isStrEmpty(strResult)){
			if(strResult.indexOf("errMsg")==-1){
				// A non-empty reply without "errMsg" is passed on raw as the ThreadMessage type;
				// otherwise the type keeps its earlier value.
				message.getThreadMessage().setHttpType(strResult);
			}
		}
	}
	
	
	/**获取补贴*/
	public static void i_getSubsidy(HttpReturnMessage message){
		String strResult = message.getResultContent();
		// The literal body "null" reports "success" without touching ShopData. Any other body,
		// including an empty one, goes to the parser.
		if(strResult.equals("null")){
			message.getThreadMessage().setHttpType("success");	
		}else{
			ShopData.setTempSubsidy(JsonParse.parserTempSubsidy(strResult));
		}
	}
	
	
	/**发送短信验证码*/
	public static void i_setSMSVerify(HttpReturnMessage message){
		String strResult = message.getResultContent();
		// Every reply sets the type: "success" for the exact success body, otherwise the raw body,
		// so any error text is kept.
		if(strResult.equals("{\"success\":true}")){
			message.getThreadMessage().setHttpType("success");
		}else{
			message.getThreadMessage().setHttpType(strResult);
		}
	}
	
	/**忘记密码*/
	public static void i_setForgetPassword(HttpReturnMessage message){
		String strResult = message.getResultContent();
		// Unlike i_setSMSVerify, a failure body is not passed on, so the type keeps whatever value
		// it already had.
		if(strResult.equals("{\"success\":true}")){
			message.getThreadMessage().setHttpType("success");
		}
	}

	/**注册*/
	public static void i_setRegister(HttpReturnMessage message){
		String strResult = message.getResultContent();
		// Any non-empty reply, success or error, is handed on raw as the type, to be interpreted
		// by whoever reads the ThreadMessage.
		if(!ViewUtil.isStrEmpty(strResult)){
			message.getThreadMessage().setHttpType(strResult);
		}
	}
	
	
	
}
