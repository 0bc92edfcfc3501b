/*
 * Subclasses TypeToken so that the generic type ArrayList<PhoneChargeTypeBean> survives erasure
 * and Gson can build a typed list. It also keeps the parser that created it.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.reflect.TypeToken;
import com.talnovo.yueyuefree.bean.PhoneChargeTypeBean;

import java.util.ArrayList;

class ChargeTypeListTypeToken extends TypeToken<ArrayList<PhoneChargeTypeBean>>
{
    final PhoneChargeCostRequestParser parser;

    ChargeTypeListTypeToken(PhoneChargeCostRequestParser phoneChargeCostRequestParser)
    {
        this.parser = phoneChargeCostRequestParser;
    }
}
