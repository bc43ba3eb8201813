/*
 * Checks the billing tables and string helpers: the parallel product arrays, conversion between
 * sku numbers, TOOL aliases and product ids, which items can be bought again, the split of a pay
 * response, and the string and JSON checks. Each test pins both the normal answer and what bad
 * input gets, an exception or a fallback.
 */
package com.renneza.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.renneza.game.common.CValid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void productListsRunParallel() {
        // One sku index reads every one of these arrays, so their lengths must match; the Mi pair
        // is checked the same way.
        assertEquals(19, SDKConsts.SKUS.length);
        assertEquals(SDKConsts.SKUS.length, SDKConsts.ALIAS.length);
        assertEquals(SDKConsts.SKUS.length, SDKConsts.BillingIndex.values().length);
        assertEquals(SDKConsts.MiSKUS.length, SDKConsts.MiALIAS.length);
        assertEquals(13, SDKConsts.EventType.CustomEvent.ordinal());
    }

    @Test
    public void skuAndAliasConvertBothWays() {
        // The sku is read as a number, so "003" gives TOOL3; 0 and 20 fall outside 1 to 19 and
        // give the unknown text, and letters throw.
        assertEquals("TOOL3", IapUtils.getAliasBySku("003"));
        assertEquals("TOOL19", IapUtils.getAliasBySku("19"));
        assertEquals("unknown", IapUtils.getAliasBySku("0"));
        assertEquals("unknown", IapUtils.getAliasBySku("20"));
        assertThrows(NumberFormatException.class, () -> IapUtils.getAliasBySku("abc"));

        // The number after the TOOL prefix becomes a three-digit sku; TOOL20 is past the table and
        // falls back to 001, and text shorter than the prefix throws.
        assertEquals("012", IapUtils.getSkuByAlias("TOOL12"));
        assertEquals("001", IapUtils.getSkuByAlias("TOOL20"));
        assertThrows(StringIndexOutOfBoundsException.class, () -> IapUtils.getSkuByAlias("TOO"));

        assertEquals("未知道具", IapUtils.getPropsNameBySku("5"));
        assertThrows(NumberFormatException.class, () -> IapUtils.getPropsNameBySku("x"));
    }

    @Test
    public void productIdsGiveTheirBillingIndexOnEachList() {
        // An id on neither list falls back to 001 rather than failing.
        assertEquals("001", IapUtils.convertProductIdToBillingIndex("com.telritro.ht2.coin1"));
        assertEquals("019", IapUtils.convertProductIdToBillingIndex("com.telritro.ht2.equipment_pack"));
        assertEquals("001", IapUtils.convertProductIdToBillingIndex("com.example.unknown"));

        assertEquals("005", IapUtils.MiConvertProductIdToBillingIndex("com.telritro.ht2.onedollar_pack"));
        assertEquals("001", IapUtils.MiConvertProductIdToBillingIndex("com.telritro.ht2.coin2"));
    }

    @Test
    public void itemsOneToTenAndNineteenAreRepeatable() {
        // The check wants the numeric sku, so passing an alias throws.
        assertTrue(IapUtils.checkIsRepeatable("001"));
        assertTrue(IapUtils.checkIsRepeatable("010"));
        assertFalse(IapUtils.checkIsRepeatable("011"));
        assertFalse(IapUtils.checkIsRepeatable("018"));
        assertTrue(IapUtils.checkIsRepeatable("019"));
        assertThrows(NumberFormatException.class, () -> IapUtils.checkIsRepeatable("TOOL1"));
    }

    @Test
    public void payResponseNeedsPriceProductAndName() {
        // The text is split at '!' into price, product id and goods name, in that order; two parts
        // throw, and so does a non-numeric price.
        JfyPayResponse response = new JfyPayResponse("6.5!com.telritro.ht2.coin1!Coins");
        assertEquals(6.5, response._price, 0);
        assertEquals("com.telritro.ht2.coin1", response._paymentID);
        assertEquals("Coins", response._goodsName);
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new JfyPayResponse("6.5!com.telritro.ht2.coin1"));
        assertThrows(NumberFormatException.class, () -> new JfyPayResponse("six!com.telritro.ht2.coin1!Coins"));
    }

    @Test
    public void checksOfStringsAndJson() {
        assertFalse(CValid.IsValidString(null));
        assertFalse(CValid.IsValidString(""));
        // Only null and empty are rejected, so a lone space passes; JSON must parse as an object,
        // so an array fails.
        assertTrue(CValid.IsValidString(" "));
        assertTrue(CValid.isValidJson("{\"function_code\":5001}"));
        assertFalse(CValid.isValidJson("{"));
        assertFalse(CValid.isValidJson("[]"));
    }
}
