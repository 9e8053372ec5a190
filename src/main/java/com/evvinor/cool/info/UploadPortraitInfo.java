/*
 * Adds no fields or methods; only its type sets it apart.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class UploadPortraitInfo extends BaseInfo{
}
