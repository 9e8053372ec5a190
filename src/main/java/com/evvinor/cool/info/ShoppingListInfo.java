/*
 * One address entry with contact fields and a checked flag that starts false.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class ShoppingListInfo extends BaseInfo{
	public String adId;
	public String surname;
	public String tel;
	public String email;
	public String zip;
	public String address;
	public boolean checked = false;
}
