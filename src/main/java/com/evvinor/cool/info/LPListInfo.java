/*
 * Holds one LP entry: name and registration Strings plus two inner objects, capital type and
 * registration place. Each inner object is created with the outer instance, and the two share the
 * same field layout.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 获取LP列表页面Fragment获取的数据
 */
public class LPListInfo extends BaseInfo {
   
   public LpCapitalType lpCapitalType=new LpCapitalType();
   /**
    * Non-static, so instances need an enclosing LPListInfo. Note that dicId is a String here, not
    * an int.
    */
   public class LpCapitalType {
       public String all;
       public String dicId;
       public String dicNameCn;
       public String dicNameEn;
       public String dicPathNameCn;
       public String dicPathNameEn;
       public String one;
       public String three;
       public String two;
   }
   public String encodeLpId;
   public String lpDisplayStatus;
   public String lpLogo;
   public String lpNameCn;
   public String lpNameEn;
   public String lpNoteName;
   public String lpOncenameCn;
   public String lpOncenameEn;
   public LpRegistrationPlace lpRegistrationPlace=new LpRegistrationPlace();
   /**
    * Has the same nine String fields as LpCapitalType but is a separate type, so values must be
    * copied field by field to move between them.
    */
   public class LpRegistrationPlace {
       public String all;
       public String dicId;
       public String dicNameCn;
       public String dicNameEn;
       public String dicPathNameCn;
       public String dicPathNameEn;
       public String one;
       public String three;
       public String two;
   }
   public String lpRegistrationAddress;
   public String lpSetupDate;
   public String lpShortnameCn;
   public String lpShortnameEn;
   public String lpWeb;
   
	
}
