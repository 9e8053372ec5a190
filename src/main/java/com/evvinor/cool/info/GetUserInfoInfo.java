/*
 * Holds a user's profile: contact and duty fields, real-name and investor verification fields, and
 * lists of employments, additional details and portraits. Each list starts empty rather than null.
 * The inner classes are non-static, so each element needs an enclosing outer instance.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取个人信息Activity获取的数据
 */
public class GetUserInfoInfo extends BaseInfo {
	public List<Employs> employs = new ArrayList<Employs>();
	public class Employs
	{
		/**
		 * 职位名称
		 */
		public String dutyName;
		public String content;
		public String endTime;
		public String startTime;
		public String subject;
	}
	public List<UserAdditions> userAdditions = new ArrayList<UserAdditions>();
	public class UserAdditions
	{
		public String address;
		public String station;
		public String surnameCn;
		public String surnameEn;
		
	}
	public String companyname;
	
	public String filePath;
	public List<Portrait> portrait = new ArrayList<Portrait>();
    public class Portrait
    {

    	public File file = new File();
        /**
         * Within Portrait this name hides java.io.File.
         */
        public class File
        {
        	public String fileExt;
        	public String fileName;
        	public String filePath;
        }
		public int sourceType;
    }
	public String mobile;
    public String msg;
    public boolean success;
	public String station;
	/**
	 * Separate from the dutyName inside Employs and from the suffixed dutyName fields below,
	 * because Java treats each differently cased or suffixed name as its own field.
	 */
	public String dutyname;
	public String surnameCn;
	public String surnameEn;
	public String username;
	public String address;
	public String email;
	public String userNameRealName;
	public String userNameInvestment;
	public String statusRealName;
	public String statusInvestment;
	public String verifyTimeRealName;
//投资人认证
	public String certTypeInvestment;
	public String introductionInvestment;
	public String orgNameInvestment;
	public String verifyTimeInvestment;
	public String dutyNameInvestment;
	public String dutyNameRealName;
	/**
	 * Defaults to false when unset.
	 */
	public boolean showPCaplly;
	public String dynTotal;
	public String companyNameRealName;
	
	
}
