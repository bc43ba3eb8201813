/*
 * Has no members; PurchaseTest passes a fresh instance to the pay call.
 */
package com.renneza.game.thirdClass.qihu;

public class QihooUserInfo {
}
