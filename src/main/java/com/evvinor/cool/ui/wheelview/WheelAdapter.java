package com.evvinor.cool.ui.wheelview;

/**
 * Wheel adapter interface
 */
public interface WheelAdapter {

    /**
     * Gets items count
     *
     * @return the count
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);

    /**
     * 根据当前选中项获取需要存储在数据库中的id
     * @param index the item index
     * @return the wheel item id or null
     */
    String getCurrentId(int index);
    
    /**
     * Gets maximum item length. It is used to determine the wheel width.
     *
     * @return the maximum item length
     */
    int getMaximumLength();
}
