/*
 * Stand-in for the game SDK's payment type.
 */
package com.alritra.gamesdk.pay.model;

public class PayType {
    public String paytype;
}
