/*
 * Holds another user's profile: scalar fields plus lists of employments, additional details and
 * portraits. Each list starts empty rather than null.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取个人信息Activity获取的数据
 */
public class GetOtherUserInfoInfo extends BaseInfo {
	public String address;
	public List<Employs> employs = new ArrayList<Employs>();
	public class Employs
	{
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
	public String content;
	public String dutyName;
	/**
	 * A separate field from dutyName above. The names differ only in case, so setting one leaves
	 * the other unchanged.
	 */
	public String dutyname;
	public String endTime;
	public String filePath;
	public List<Portrait> portrait = new ArrayList<Portrait>();
    public class Portrait
    {

    	public File file = new File();
        /**
         * Inside Portrait this name hides java.io.File. Each instance needs an enclosing Portrait,
         * which the initialiser above supplies.
         */
        public class File
        {
        	public String fileExt;
        	public String fileName;
        	public String filePath;
        }
		public int sourceType;
    }
	public String startTime;
	public String station;
	public String subject;
	public String surnameCn;
	public String surnameEn;
	public String username;
}
