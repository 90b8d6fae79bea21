package com.xy.xsy.adapter;

/**
 * Declared as a field type by the credit-card entry screens (WalletAddActivity,
 * CreditCardAddFragment), which never build one: their branch lists use BranchAdapter.
 */
public class BranchSelectAdapter {
}
