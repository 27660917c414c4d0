/*
 * Holds int ids for data binding variables and bindable properties; binding classes compare these
 * ids in setVariable and in field-change callbacks to decide which variable or property changed.
 */
package com.lornelio.xiaohuoshop;

public class BR {
  /**
   * Id 0 stands for every property at once; the change handlers in the bindings react only when
   * the reported field id equals it.
   */
  public static final int _all = 0;

  public static final int ActivitySelectDataBean = 1;

  public static final int AddressItemBean = 2;

  public static final int BoxItemBean = 3;

  public static final int ConsignmentListDetail = 4;

  public static final int CustomSery = 5;

  public static final int DiscountItemBean = 6;

  public static final int InviteListBean = 7;

  public static final int LocalMedia = 8;

  public static final int MainShowBean = 9;

  public static final int MarketBoxDataBean = 10;

  public static final int MarketCollectionBean = 11;

  public static final int MessageBeanItem = 12;

  public static final int OrderListItemBean = 13;

  public static final int OrderModel = 14;

  public static final int SellCollectionListBean = 15;

  public static final int TestBean = 16;

  public static final int UserModel = 17;

  public static final int VideoItemBean = 18;

  public static final int bindModel = 19;
}
