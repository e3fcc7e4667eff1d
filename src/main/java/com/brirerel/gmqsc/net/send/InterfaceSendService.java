/*
 * Builds one HttpEntity per server call from a ThreadMessage. Most methods first set the request
 * kind on the message with setHttpType ("GET" or "POSTBODY"), then create the entity from that
 * message, add parameters read by position from getListString, and finally set the URL. Positions
 * are a contract with the caller, and a missing element makes List.get throw. POSTBODY calls pass
 * a ready JSON string as the single PostBodyJsonData parameter. Path-style calls instead splice a
 * list value into the entity's URL in place of the token EmployValue, and they leave the type as
 * it was.
 */
package com.brirerel.gmqsc.net.send;

import com.brirerel.gmqsc.utils.InterfaceUitls;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.net.HttpEntity;
import com.mg.core.net.ThreadMessage;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class InterfaceSendService {

	/**
	 * 用户登录
	 * @param s0   账号 account = <ID>
	 * @param s1   密码 password = <Password>
	 * @return
	 */
	public static HttpEntity i_UserLogin(ThreadMessage threadMessage){
		// There is no setHttpType call here, so the entity is built with whatever type the
		// ThreadMessage already holds. Index 0 is the account and index 1 the password.
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.addParam("account", threadMessage.getListString().get(0));
		entity.addParam("password", threadMessage.getListString().get(1));
		// Every builder ends by passing a URL to setUrl after all parameters are added. Here, as
		// in most builders, it is the entity's own current URL; i_UpdateURL and the EmployValue
		// builders pass a different one.
		entity.setUrl(entity.getUrl());
		return entity;
	}
	

	/**
	 * 首页顶部广告
	 * @return
	 */
	public static HttpEntity i_getMainTopAd(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("GET");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	/**
	 * 首页导航
	 * @return
	 */
	public static HttpEntity i_getNavigation(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("GET");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	/**
	 * 首页推荐列表
	 * @return
	 */
	public static HttpEntity i_getRecommend(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("GET");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	/**
	 * 获取产品分类
	 * @return
	 */
	public static HttpEntity i_getCategory(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("GET");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	/**
	 * 根据商品ID数列表获取实体商品
	 * @param     List.add(String) 添加商品ID数字
	 * @return
	 */
	public static HttpEntity i_getShopIDS(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("GET");
		HttpEntity entity = new HttpEntity(threadMessage);
		// Adds one "ids" parameter per list element, so three IDs give three repeated ids entries.
		// An empty list builds the request with no ids at all.
		for(int i=0;i<threadMessage.getListString().size();i++){
			entity.addParam("ids", threadMessage.getListString().get(i));
		}
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	
	/**
	 * 获取商品详情
	 * @param  String 商品ID
	 * @return
	 */
	public static HttpEntity i_getShopDetail(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("GET");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.addParam("id", threadMessage.getListString().get(0));
		entity.addParam("includes", "pattern,skus,details");
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	/**获取用户信息
	 * @return
	 */
	public static HttpEntity i_getUserInfo(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("GET");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	/**
	 * 系统自动更新
	 * @return
	 */
	public static HttpEntity i_UpdateURL(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("GET");
		HttpEntity httpEntity = new HttpEntity(threadMessage);
		// The update check ignores the entity's own URL and uses InterfaceUitls.getUpdateUrl
		// instead.
		httpEntity.setUrl(InterfaceUitls.getUpdateUrl());
		return httpEntity;
	}
	
	
	
	/** 获取直推邀请码
	 * @return
	 */
	public static HttpEntity i_getInviteCode(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("GET");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	/** 获取间推邀请码
	 * @return
	 */
	public static HttpEntity i_getNewCode(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("GET");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	

	/**获取频道列表
	 * @return
	 */
	public static HttpEntity i_getPattern(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("GET");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	/**获取订单列表
	 * @param s0 订单状态, "0" 表示排除状态 4
	 * @param s1 搜索名称 name
	 * @return
	 */
	public static HttpEntity i_getOrder(ThreadMessage threadMessage){
		
		HttpEntity entity = null;
		
		// Encoding and list access sit in one try block. Any exception, including
		// UnsupportedEncodingException or a missing index, is printed and turns the result into
		// null, so callers of i_getOrder must accept a null entity.
		try {
			threadMessage.setHttpType("GET");
			entity = new HttpEntity(threadMessage);
			// With an empty list, no parameters are added and only the URL is set. Otherwise both
			// indexes are needed: index 0 is the status and index 1 the search name. Example:
			// ["2", "shoe"] gives includes=items, name=shoe and status=2, while ["0", ""] gives an
			// empty name and excludeStatus=4 instead of a status.
			if(ViewUtil.isNotEmpty(threadMessage.getListString())){
				
				entity.addParam("includes", "items");
				// URLEncoder turns the name into UTF-8 percent-encoded form, so "red shoe" is
				// added as "red+shoe".
				entity.addParam("name", URLEncoder.encode(threadMessage.getListString().get(1),"UTF-8"));
				
				String strStatus = threadMessage.getListString().get(0);
				if(strStatus.equals("0")){
					entity.addParam("excludeStatus", "4");
				
				}else{
					entity.addParam("status", strStatus);	
				}
				
			}
			entity.setUrl(entity.getUrl());
			
		} catch (Exception e) {
			e.printStackTrace();
			entity = null;
		}
		
		return entity;
	}
	
	
	
	/**获取售后订单列表
	 * @param s0 搜索名称 name
	 * @param s1 状态, "-1" 表示不限
	 * @return
	 */
	public static HttpEntity i_getOrderReturnList(ThreadMessage threadMessage){
		
		HttpEntity entity = null;
		
		try {
			
			threadMessage.setHttpType("GET");
			entity = new HttpEntity(threadMessage);
			// Same shape as i_getOrder but with the indexes swapped: index 0 is the name and index
			// 1 the status, and "-1" leaves the status out. Example: ["", "3"] adds
			// includes=items, an empty name and status=3, while ["", "-1"] adds no status.
			if(ViewUtil.isNotEmpty(threadMessage.getListString())){
				
				entity.addParam("includes", "items");
				entity.addParam("name", URLEncoder.encode(threadMessage.getListString().get(0),"UTF-8"));
				
				String strStatus = threadMessage.getListString().get(1);
				if(!strStatus.equals("-1")){
					entity.addParam("status", strStatus);	
				}
				
			}
			entity.setUrl(entity.getUrl());
			
		} catch (Exception e) {
			e.printStackTrace();
			entity = null;
		}
		
		return entity;
	}
	
	
	/**获取购物流程或用户协议
	 * @param String "1": 购物流程, 其他: 用户协议    invar
	 * @return
	 */
	public static HttpEntity i_getNotice(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("GET");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.addParam("includes", "details");
		// "1" selects shopping-notes; every other value, including "", selects register-agreement.
		if(threadMessage.getListString().get(0).equals("1")){
			
			entity.addParam("invar", "shopping-notes");
			
		}else{
			
			entity.addParam("invar", "register-agreement");
			
		}
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	/**获取用户收货地址
	 * @return
	 */
	public static HttpEntity i_getAddress(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("GET");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.addParam("includes", "regions");
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	/**获取推荐列表
	 * @return
	 */
	public static HttpEntity i_getReferral(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("GET");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.addParam("includes", "profile");
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	/**可申请售后的商品单价和数量
	 * @param orderId
	 * @param productId
	 * @return
	 */
	public static HttpEntity i_getZeroStockUseable(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("GET");
		HttpEntity entity = new HttpEntity(threadMessage);
		// Both indexes are required: index 0 is the order ID and index 1 the product ID.
		entity.addParam("orderId", threadMessage.getListString().get(0));
		entity.addParam("productId", threadMessage.getListString().get(1));
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	/**获取商品（专场）列表show
	 * @return
	 */
	public static HttpEntity i_getShopType(ThreadMessage threadMessage){
		
		// Puts the JSON string from index 0 under the PostBodyJsonData parameter with the POSTBODY
		// type. Every POSTBODY builder below uses the same pattern.
		threadMessage.setHttpType("POSTBODY");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.addParam("PostBodyJsonData", threadMessage.getListString().get(0));
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	/**用户查看商品收藏状态
	 * @param productId
	 * @return
	 */
	public static HttpEntity i_getFavoriteState(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("GET");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.addParam("productId", threadMessage.getListString().get(0));
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	/**批号
	 * @param productId
	 * @return
	 */
	public static HttpEntity i_getBannedContains(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("GET");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.addParam("productId", threadMessage.getListString().get(0));
		entity.setUrl(entity.getUrl());
		return entity;
	}

	
	
	
	/**获取补贴
	 * @param productId
	 * @return
	 */
	public static HttpEntity i_getSubsidy(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("GET");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.addParam("productId", threadMessage.getListString().get(0));
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	
	
	/**Cloud Data Service ====================================
	 * 
	 * 
	 * 
	 * 
	 * 获取省市区分类列表 
	 * String : 获取"province"商品所有省份的列表
	 *  或
	 * String : 与省市区ID数字
	 */
	public static HttpEntity i_getRegion(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("GET");
		HttpEntity entity = new HttpEntity(threadMessage);
		// The exact value "province" adds typeName=province. Any other value is added as parentId,
		// so "Province" with a capital letter is sent as a parentId.
		if(threadMessage.getListString().get(0).equals("province")){
			
			entity.addParam("typeName", "province");
		
		}else{
			
			entity.addParam("parentId", threadMessage.getListString().get(0));
			
		}
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	
	
	/**获取商品（专场）列表
	 * int 
	 * 1=搜索查询,2=频道查询
	 * @param String keywords 搜索关键字 或 patternId 频道ID ("-1" 表示不限)
	 * @param String categoryId 产品分类ID
	 * @return
	 */
	public static HttpEntity i_setSearch(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("GET");
		HttpEntity entity = new HttpEntity(threadMessage);
		
		// intData picks the mode: 1 adds index 0 as URL-encoded keywords, 2 adds it as patternId
		// unless it is "-1", and any other value adds neither. An encoding failure is only
		// printed, and keywords are left out.
		if(threadMessage.getIntData()==1){

			try {
				entity.addParam("keywords", URLEncoder.encode(threadMessage.getListString().get(0), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			
		}else if(threadMessage.getIntData()==2){
			
			String strPatternId = threadMessage.getListString().get(0);
			if(!strPatternId.equals("-1")){
				
				entity.addParam("patternId", strPatternId);
				
			}
			
		}
		
		// Index 1 is read in every mode, so the list needs two elements even when no category is
		// wanted; an empty category is skipped. Example: intData 2 with ["-1", "7"] yields
		// categoryId=7, options=data,total and skip=0, with no patternId.
		if(!ViewUtil.isStrEmpty(threadMessage.getListString().get(1))){
			
			entity.addParam("categoryId", threadMessage.getListString().get(1));
			
		}
		/**查询参数(string)data描述:查询所有商品实体的列表，total表示查询到的商品的总个数.如果只要data数据，过滤total数据，则将“options”设置为“data”   options = data,total*/
		entity.addParam("options", "data,total");
		// The offset is fixed at 0, so this request always starts from the first result.
		entity.addParam("skip", "0");		
		
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	
	/**发送短信验证码  
	 * String 为手机号
	 * */
	public static HttpEntity i_setSMSVerify(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("POSTBODY");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.addParam("PostBodyJsonData", threadMessage.getListString().get(0));
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	/**注册  
	 * String 
	 * {
         "mobile":"13000000000",//手机号
         "verifyCode":"asdasd",//验证码
         "password":"123456"//密码
       }
	 * */
	public static HttpEntity i_setRegister(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("POSTBODY");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.addParam("PostBodyJsonData", threadMessage.getListString().get(0));
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	/**忘记密码
	 * String 
	 * {
         "mobile":"13000000000",//手机号
         "verifyCode":"asdasd",//验证码
         "password":"123456"//密码
       }
	 * */
	public static HttpEntity i_setForgetPassword(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("POSTBODY");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.addParam("PostBodyJsonData", threadMessage.getListString().get(0));
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	/**用户更新个人信息
	 * String Json  
	 * */
	public static HttpEntity i_setUpdateUserInfo(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("POSTBODY");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.addParam("PostBodyJsonData", threadMessage.getListString().get(0));
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	/**创建售后的商品
	 * String Json  
	 * @return
	 */
	public static HttpEntity i_setOrderReturn(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("POSTBODY");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.addParam("PostBodyJsonData", threadMessage.getListString().get(0));
		entity.setUrl(entity.getUrl());
		return entity;
	}
	

	/**用户修改登录密码
	 * String Json  
	 * */
	public static HttpEntity i_setPassword(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("POSTBODY");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.addParam("PostBodyJsonData", threadMessage.getListString().get(0));
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	/**用户更新收货地址
	 * String Json  
	 * */
	public static HttpEntity i_setAddressUpdate(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("POSTBODY");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.addParam("PostBodyJsonData", threadMessage.getListString().get(0));
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	/**添加新的用户收货地址
	 * String Json  
	 * */
	public static HttpEntity i_setAddressCreate(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("POSTBODY");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.addParam("PostBodyJsonData", threadMessage.getListString().get(0));
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	

	/**意见提交
	 * String Json  
	 */
	public static HttpEntity i_getRefresh(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("POSTBODY");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.addParam("PostBodyJsonData", threadMessage.getListString().get(0));
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	/**创建订单
	 * String Json  
	 * */
	public static HttpEntity i_setOrderCreate(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("POSTBODY");
		HttpEntity entity = new HttpEntity(threadMessage);
		entity.addParam("PostBodyJsonData", threadMessage.getListString().get(0));
		entity.setUrl(entity.getUrl());
		return entity;
	}
	
	
	/**获取收藏夹
	 * @param String [EmployValue] = 收藏分类
	 * @return
	 */
	public static HttpEntity i_getFavorite(ThreadMessage threadMessage){
		
		threadMessage.setHttpType("GET");
		HttpEntity entity = new HttpEntity(threadMessage);
		// The category from index 0 goes into the URL rather than into a parameter. replaceAll
		// treats its first argument as a regular expression and its second as a replacement
		// pattern. Every EmployValue in the URL is replaced, and a '$' or '\' in the inserted
		// value is interpreted rather than copied.
		entity.setUrl(entity.getUrl().replaceAll("EmployValue",threadMessage.getListString().get(0)));       /**"将 EmployValue  替换掉"**/
		return entity;
	}

	
	/**用户添加商品收藏状态
	 * @param String [EmployValue] = 商品ID       productId
	 * @param String 附加到地址末尾的操作
	 * @return
	 */
	public static HttpEntity i_setFavoriteState(ThreadMessage threadMessage){
		
		HttpEntity entity = new HttpEntity(threadMessage);
		// After the substitution, index 1 is appended to the URL as-is, and the type is left
		// unchanged. Example: a URL ending in "favorites/EmployValue" with ["12", "/add"] ends in
		// "favorites/12/add".
		entity.setUrl(entity.getUrl().replaceAll("EmployValue",threadMessage.getListString().get(0)) + threadMessage.getListString().get(1));       /**"将 EmployValue  替换掉"**/
		return entity;
	}
	
	
	/**根据订单ID关闭订单
	 * @param String 订单ID
	 * @return
	 */
	public static HttpEntity i_setOrderClose(ThreadMessage threadMessage){
		
		HttpEntity entity = new HttpEntity(threadMessage);
		// Only index 0 is used: the order ID goes into the path, and no parameters are added.
		entity.setUrl(entity.getUrl().replaceAll("EmployValue",threadMessage.getListString().get(0)));       /**"将 EmployValue  替换掉"**/
		return entity;
	}
	
	
	/**设置默认收货地址
	 * @param String 收货地址ID数字
	 * @return
	 */
	public static HttpEntity i_setDefaultAddress(ThreadMessage threadMessage){
		
		HttpEntity entity = new HttpEntity(threadMessage);
		// The address ID from index 0 replaces EmployValue in the path. On the receive side, only
		// an empty reply counts as success.
		entity.setUrl(entity.getUrl().replaceAll("EmployValue",threadMessage.getListString().get(0)));       /**"将 EmployValue  替换掉"**/
		return entity;
	}
	
	
	/**创建收藏列表
	 * @param String 收藏分类 
	 * @return
	 */
	public static HttpEntity i_setCreateFavorit(ThreadMessage threadMessage){
		
		HttpEntity entity = new HttpEntity(threadMessage);
		// Index 0 is inserted into the path as the favourite category; nothing else is added to
		// the request.
		entity.setUrl(entity.getUrl().replaceAll("EmployValue",threadMessage.getListString().get(0)));       /**"将 EmployValue  替换掉"**/
		return entity;
	}
	
	
	/**用户删除收藏
	 * @param String 收藏分类 
	 * @return
	 */
	public static HttpEntity i_setDeleteFavorit(ThreadMessage threadMessage){
		
		HttpEntity entity = new HttpEntity(threadMessage);
		// Identical in code to i_setCreateFavorit; the two differ only in the URL and type the
		// entity starts with.
		entity.setUrl(entity.getUrl().replaceAll("EmployValue",threadMessage.getListString().get(0)));       /**"将 EmployValue  替换掉"**/
		return entity;
	}
	
	
	/**用户删除收货地址
	 * @param String 收货地址ID数字  
	 * @return
	 */
	public static HttpEntity i_setAddressDelete(ThreadMessage threadMessage){
		
		HttpEntity entity = new HttpEntity(threadMessage);
		// The address ID from index 0 goes into the path. On the receive side, only an empty reply
		// counts as a successful delete.
		entity.setUrl(entity.getUrl().replaceAll("EmployValue",threadMessage.getListString().get(0)));       /**"将 EmployValue  替换掉"**/
		return entity;
	}
	
	
	

	
	
	
	
	/**Cloud Data Service End ================================END*/
	
}
