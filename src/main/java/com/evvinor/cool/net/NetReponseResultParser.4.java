package com.evvinor.cool.net;

import android.text.TextUtils;

import com.android.common.util.CMLog;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.EasemobSearchImuserListInfo;
import com.evvinor.cool.info.EventInvestListDetailInfo;
import com.evvinor.cool.info.EventInvestListInfo;
import com.evvinor.cool.info.EventIpoListInfo;
import com.evvinor.cool.info.EventMaListInfo;
import com.evvinor.cool.info.EventQuitListInfo;
import com.evvinor.cool.info.FacadeListInfo;
import com.evvinor.cool.info.PolicyListInfo;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns raw JSON response bodies into lists of BaseInfo. Every parser sets error to -1 when
 * "success" is true and to 1 otherwise, and copies "msg". A JSONException is printed and
 * swallowed, and whatever was collected up to that point is returned, so an unparseable body gives
 * an empty list.
 */
public class NetReponseResultParser {
    private static final String TAG = NetReponseResultParser.class.getSimpleName();


    /**
     * Reads "imUsers" into one EasemobSearchImuserListInfo per entry. If success is false, nothing
     * is added, so the result is an empty list rather than an error entry. If success is true but
     * "imUsers" is absent, one entry with error 1 and msg "没有记录" is returned. An empty "imUsers"
     * array gives an empty list.
     */
    public List<BaseInfo> parseEasemobSearch(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEasemobSearch=" + result);

        try {
            JSONObject json = new JSONObject(result);
            EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();

            boolean isSuccess = json.optBoolean("success");
            // -1 marks success, 1 marks failure
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("imUsers");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EasemobSearchImuserListInfo info2 = new EasemobSearchImuserListInfo();
                        // optJSONObject returns null for an element that is not an object, and the
                        // next line would then throw a NullPointerException. That exception is not
                        // caught by the JSONException handler.
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.easemobUserId = jsonItem.optString("easemobUserId");
                        info2.username = jsonItem.optString("username");
                        info2.portrait = jsonItem.optString("portrait");
                        // Each row carries the envelope's error and msg, so a caller can check any
                        // element's error without keeping the header object.
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }


    /**
     * Same input, output and edge cases as parseEasemobSearch. Only the logged label differs.
     */
    public List<BaseInfo> parseEasemobSearchImuserListInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEasemobListInfo=" + result);

        try {
            JSONObject json = new JSONObject(result);
            EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("imUsers");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EasemobSearchImuserListInfo info2 = new EasemobSearchImuserListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.easemobUserId = jsonItem.optString("easemobUserId");
                        info2.username = jsonItem.optString("username");
                        info2.portrait = jsonItem.optString("portrait");
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Same as parseEasemobSearchImuserListInfo. "username" is read into a local before it is
     * stored, but the stored value is identical.
     */
    public List<BaseInfo> parseEasemobSearchImuserListInfoWithNickHead(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEasemobSearchImuserListInfoWithNickHead=" + result);

        try {
            JSONObject json = new JSONObject(result);
            EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("imUsers");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EasemobSearchImuserListInfo info2 = new EasemobSearchImuserListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.easemobUserId = jsonItem.optString("easemobUserId");
                        info2.portrait = jsonItem.optString("portrait");
                        String nick = jsonItem.optString("username");
                        info2.username = nick;
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }



    /**
     * Parses the "result" array into EventInvestListInfo rows. The header object is a
     * PolicyListInfo and is only added when success is true but "result" is missing. A failed
     * request yields an empty list.
     */
    public List<BaseInfo> parseEventInvestInfoList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseNewsInfoList=" + result);

        try {
            JSONObject json = new JSONObject(result);
            PolicyListInfo info = new PolicyListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EventInvestListInfo info2 = new EventInvestListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        // "total" is read from the top-level object, not the item, so every row
                        // repeats the same overall count. For example, a page of 10 rows with
                        // total 57 gives 57 on all 10. optInt gives 0 when the key is absent.
                        info2.total = json.optInt("total");

                        // Only typeId is numeric. The remaining fields, including counts and
                        // money, are kept as strings, and optString gives "" for an absent key.
                        info2.typeId = jsonItem.optInt("typeId");
                        info2.discussCount = jsonItem.optString("discussCount");
                        info2.epHeadquartersPlace = jsonItem.optString("epHeadquartersPlace");
                        info2.epIndustryId = jsonItem.optString("epIndustryId");
                        info2.epIndustryNameCn = jsonItem.optString("epIndustryNameCn");
                        info2.eventDate = jsonItem.optString("eventDate");
                        info2.eventId = jsonItem.optString("eventId");
                        info2.eventNameCn = jsonItem.optString("eventNameCn");
                        info2.perCount = jsonItem.optString("perCount");
                        info2.typeName = jsonItem.optString("typeName");
                        info2.epId = jsonItem.optString("epId");
                        info2.vId = jsonItem.optString("vId");

                        info2.investMoney = jsonItem.optString("investMoney");
                        info2.investCurrencyNameEn = jsonItem.optString("investCurrencyNameEn");
                        info2.investRoundNameCn = jsonItem.optString("investRoundNameCn");

                        info2.investor = jsonItem.optString("investor");
                        info2.epSname = jsonItem.optString("epSname");
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }



    /**
     * Parses a single "result" object into one EventInvestListDetailInfo. Unlike the list parsers,
     * a failed request also yields one entry with error 1 and msg "没有记录". That overwrites the
     * server's "msg" on failure.
     */
    public List<BaseInfo> parseEventInvestListDetailInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEventInvestListDetailInfo=" + result);

        try {
            JSONObject json = new JSONObject(result);
            PolicyListInfo info = new PolicyListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                // If success is true but "result" is absent or not an object, jsonItem is null.
                // Any of the chained optJSONObject/optJSONArray lookups below would then throw a
                // NullPointerException, which escapes this method.
                JSONObject jsonItem = json.optJSONObject("result");
                EventInvestListDetailInfo info2 = new EventInvestListDetailInfo();

                // Takes descCn from only the first element of "descData". Any further descriptions
                // are ignored.
                info2.descData = jsonItem.optJSONArray("descData").optJSONObject(0).optString("descCn");

                info2.investNameCn = jsonItem.optString("investNameCn");
                // investStage, investRound and investMoneyCurrency are nested dictionary objects.
                // Their readable text is taken from "dicPathNameCn" or "dicNameCn" rather than
                // from the object itself.
                info2.investStage = jsonItem.optJSONObject("investStage").optString("dicPathNameCn");


                info2.investRound = jsonItem.optJSONObject("investRound").optString("dicNameCn");
                info2.investMoney = jsonItem.optString("investMoney");
                info2.investMoneyCurrency = jsonItem.optJSONObject("investMoneyCurrency").optString("dicNameCn");

                info2.encodeEpId = jsonItem.optString("encodeEpId");

                // Re-reads the same key as the earlier investRound assignment, so the stored value
                // does not change.
                info2.investRound = jsonItem.optJSONObject("investRound").optString("dicNameCn");

                info2.investRound = jsonItem.optJSONObject("investRound").optString("dicNameCn");
                info2.error = info.error;
                info2.msg = info.msg;
                infoList.add(info2);
            } else {
                info.error = 1;
                info.msg = "没有记录";
                infoList.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Parses the "result" array into EventIpoListInfo rows. It follows the same success,
     * missing-array and total rules as parseEventInvestInfoList.
     */
    public List<BaseInfo> parseEventIpoInfoList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEventIpoInfoList=" + result);

        try {
            JSONObject json = new JSONObject(result);
            PolicyListInfo info = new PolicyListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EventIpoListInfo info2 = new EventIpoListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.total = json.optInt("total");

                        info2.typeId = jsonItem.optInt("typeId");
                        info2.discussCount = jsonItem.optString("discussCount");
                        info2.epHeadquartersPlace = jsonItem.optString("epHeadquartersPlace");
                        info2.epIndustryId = jsonItem.optString("epIndustryId");
                        info2.epIndustryNameCn = jsonItem.optString("epIndustryNameCn");
                        info2.eventDate = jsonItem.optString("eventDate");
                        info2.eventId = jsonItem.optString("eventId");
                        info2.eventNameCn = jsonItem.optString("eventNameCn");
                        info2.perCount = jsonItem.optString("perCount");
                        info2.typeName = jsonItem.optString("typeName");
                        info2.epId = jsonItem.optString("epId");
                        info2.vId = jsonItem.optString("vId");

                        // ipoRaisedMoney is filled from the "stockMarketName" key, not from a
                        // money key. parseFacadeList's ipo branch reads the same key into money,
                        // so both views show the same value.
                        info2.ipoRaisedMoney = jsonItem.optString("stockMarketName");
                        info2.ipoRaisedMoneyCurrencyNameEn = jsonItem.optString("ipoRaisedMoneyCurrencyNameEn");
                        info2.ipoCapitalization = jsonItem.optString("ipoCapitalization");

                        info2.investor = jsonItem.optString("investor");
                        info2.epSname = jsonItem.optString("epSname");
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Parses the "result" array into EventMaListInfo rows. The logged label says Quit, but this
     * method handles the M&A fields maMoney, maStake and buyer.
     */
    public List<BaseInfo> parseEventMaInfoList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEventQuitInfoList=" + result);

        try {
            JSONObject json = new JSONObject(result);
            PolicyListInfo info = new PolicyListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EventMaListInfo info2 = new EventMaListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.total = json.optInt("total");

                        info2.typeId = jsonItem.optInt("typeId");
                        info2.discussCount = jsonItem.optString("discussCount");
                        info2.epHeadquartersPlace = jsonItem.optString("epHeadquartersPlace");
                        info2.epIndustryId = jsonItem.optString("epIndustryId");
                        info2.epIndustryNameCn = jsonItem.optString("epIndustryNameCn");
                        info2.eventDate = jsonItem.optString("eventDate");
                        info2.eventId = jsonItem.optString("eventId");
                        info2.eventNameCn = jsonItem.optString("eventNameCn");
                        info2.perCount = jsonItem.optString("perCount");
                        info2.typeName = jsonItem.optString("typeName");
                        info2.epId = jsonItem.optString("epId");
                        info2.vId = jsonItem.optString("vId");

                        info2.maMoney = jsonItem.optString("maMoney");
                        info2.maMoneyCurrencyNameEn = jsonItem.optString("maMoneyCurrencyNameEn");
                        info2.maStake = jsonItem.optString("maStake");

                        info2.investor = jsonItem.optString("investor");
                        info2.epSname = jsonItem.optString("epSname");

                        // buyer is stored separately here. In parseFacadeList the same key goes
                        // into the shared investor field instead.
                        info2.buyer = jsonItem.optString("buyer");
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Parses the "result" array into EventQuitListInfo rows. It has the same envelope handling as
     * the other list parsers, apart from how "total" is read.
     */
    public List<BaseInfo> parseEventQuitInfoList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEventQuitInfoList=" + result);

        try {
            JSONObject json = new JSONObject(result);
            PolicyListInfo info = new PolicyListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EventQuitListInfo info2 = new EventQuitListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        // Unlike the other list parsers, "total" is read with getInt. A missing or
                        // non-numeric total throws a JSONException, which drops this row and all
                        // rows after it, so the list stops at whatever was added before.
                        info2.total = json.getInt("total");

                        // exitOrgName is kept in its own field. parseFacadeList maps the same key
                        // onto investor for exit rows.
                        info2.exitOrgName = jsonItem.optString("exitOrgName");
                        info2.typeId = jsonItem.optInt("typeId");
                        info2.discussCount = jsonItem.optString("discussCount");
                        info2.epHeadquartersPlace = jsonItem.optString("epHeadquartersPlace");
                        info2.epIndustryId = jsonItem.optString("epIndustryId");
                        info2.epIndustryNameCn = jsonItem.optString("epIndustryNameCn");
                        info2.eventDate = jsonItem.optString("eventDate");
                        info2.eventId = jsonItem.optString("eventId");
                        info2.eventNameCn = jsonItem.optString("eventNameCn");
                        info2.perCount = jsonItem.optString("perCount");
                        info2.typeName = jsonItem.optString("typeName");
                        info2.epId = jsonItem.optString("epId");
                        info2.vId = jsonItem.optString("vId");

                        info2.exitMoney = jsonItem.optString("exitMoney");
                        info2.exitMoneyCurrencyNameEn = jsonItem.optString("exitMoneyCurrencyNameEn");
                        info2.exitReturnMultiple = jsonItem.optString("exitReturnMultiple");

                        info2.investor = jsonItem.optString("investor");
                        info2.epSname = jsonItem.optString("epSname");
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }



    /**
     * Parses a mixed feed in which each "result" item's "typeName" decides which keys fill the
     * shared FacadeListInfo fields money, currencyNameEn, roundNameCn and investor. This lets one
     * list layout show every event type.
     */
    public List<BaseInfo> parseFacadeList(String result) {


        // Logs the current thread id for both the parse and the "getFacadeList" label. This helps
        // confirm which thread the parsing runs on.
        CMLog.i(TAG, "thread of parseDicSearchListInfo 当前线程=" + Thread.currentThread().getId());
        CMLog.logCurrentThreadId("getFacadeList");

        List<BaseInfo> infoList = new ArrayList<BaseInfo>();

        try {
            JSONObject json = new JSONObject(result);
            FacadeListInfo info = new FacadeListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }

            // msg is only copied when it is non-empty, so an empty or missing "msg" leaves
            // FacadeListInfo's own default in place instead of "".
            if (!TextUtils.isEmpty(json.optString("msg"))) {
                info.msg = json.optString("msg");
            }

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {

                        FacadeListInfo info2 = new FacadeListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);


                        info2.msg = info.msg;
                        info2.error = info.error;

                        info2.total = json.optInt("total");



                        // each event type keeps its amount, currency and round in differently named keys
                        String type = jsonItem.optString("typeName");
                        // The comparison is case-sensitive and matches only these five values. An
                        // item whose typeName is anything else is still added, but only msg, error
                        // and total are set on it.
                        if (type.equals("invest")) {
                            info2.discussCount = jsonItem.optString("discussCount");
                            info2.eventDate = jsonItem.optString("eventDate");
                            info2.eventId = jsonItem.optString("eventId");
                            info2.investor = jsonItem.optString("investor");
                            info2.epSname = jsonItem.optString("epSname");
                            info2.perCount = jsonItem.optString("perCount");
                            info2.typeName = jsonItem.optString("typeName");

                            // The id is read from "VId" here, while the per-type parsers read
                            // "vId". JSONObject keys are case-sensitive, so the two spellings are
                            // different keys.
                            info2.VId = jsonItem.optString("VId");
                            info2.money = jsonItem.optString("investMoney");
                            info2.currencyNameEn = jsonItem.optString("investCurrencyNameEn");
                            info2.roundNameCn = jsonItem.optString("investRoundNameCn");
                            // Repeats the discussCount assignment made at the start of this branch
                            // with the same key, so the value is unchanged.
                            info2.discussCount = jsonItem.optString("discussCount");
                        } else if (type.equals("ipo")) {
                            info2.discussCount = jsonItem.optString("discussCount");
                            info2.eventDate = jsonItem.optString("eventDate");
                            info2.eventId = jsonItem.optString("eventId");
                            // For ipo rows the investor field holds the event name, because an IPO
                            // item has no investor to show.
                            info2.investor = jsonItem.optString("eventNameCn");
                            info2.epSname = jsonItem.optString("epSname");
                            info2.perCount = jsonItem.optString("perCount");
                            info2.typeName = jsonItem.optString("typeName");

                            info2.VId = jsonItem.optString("VId");
                            // money takes "stockMarketName" and roundNameCn takes
                            // "ipoCapitalization", matching how parseEventIpoInfoList fills its
                            // fields.
                            info2.money = jsonItem.optString("stockMarketName");
                            info2.currencyNameEn = jsonItem.optString("ipoRaisedMoneyCurrencyNameEn");
                            info2.roundNameCn = jsonItem.optString("ipoCapitalization");
                        } else if (type.equals("ma")) {
                            info2.discussCount = jsonItem.optString("discussCount");
                            info2.eventDate = jsonItem.optString("eventDate");
                            info2.eventId = jsonItem.optString("eventId");
                            // For ma rows the buyer fills the investor slot, and roundNameCn holds
                            // the stake rather than a round.
                            info2.investor = jsonItem.optString("buyer");
                            info2.epSname = jsonItem.optString("epSname");
                            info2.perCount = jsonItem.optString("perCount");
                            info2.typeName = jsonItem.optString("typeName");

                            info2.VId = jsonItem.optString("VId");
                            info2.money = jsonItem.optString("maMoney");
                            info2.currencyNameEn = jsonItem.optString("maMoneyCurrencyNameEn");
                            info2.roundNameCn = jsonItem.optString("maStake");
                        } else if (type.equals("exit")) {
                            info2.discussCount = jsonItem.optString("discussCount");
                            info2.eventDate = jsonItem.optString("eventDate");
                            info2.eventId = jsonItem.optString("eventId");
                            // For exit rows the exiting organisation fills the investor slot, and
                            // roundNameCn holds the return multiple.
                            info2.investor = jsonItem.optString("exitOrgName");
                            info2.epSname = jsonItem.optString("epSname");
                            info2.perCount = jsonItem.optString("perCount");
                            info2.typeName = jsonItem.optString("typeName");

                            info2.VId = jsonItem.optString("VId");
                            info2.money = jsonItem.optString("exitMoney");
                            info2.currencyNameEn = jsonItem.optString("exitMoneyCurrencyNameEn");
                            info2.roundNameCn = jsonItem.optString("exitReturnMultiple");
                        } else if (type.equals("itjuzi")) {
                            // The itjuzi schema has no discussion or person counts, so both are
                            // fixed at "0" rather than left empty.
                            info2.discussCount = "0";
                            info2.eventDate = jsonItem.optString("investDate");
                            info2.eventId = jsonItem.optString("eventId");
                            info2.investor = jsonItem.optString("investor");
                            info2.epSname = jsonItem.optString("company");
                            info2.perCount = "0";
                            info2.typeName = jsonItem.optString("typeName");

                            info2.VId = jsonItem.optString("TId");
                            info2.money = jsonItem.optString("money");
                            // currencyNameEn is filled with "updateTime" for this type. Whatever
                            // displays that field shows the update time for itjuzi rows.
                            info2.currencyNameEn = jsonItem.optString("updateTime");
                            info2.roundNameCn = jsonItem.optString("round");
                        }
                        infoList.add(info2);
                    }
                } else {
                    // When success is true but "result" is missing, a single placeholder entry is
                    // returned with error 1 and msg "没有记录". A failed request instead yields an
                    // empty list.
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }



        return infoList;
    }


}
