/*
 * Declares a package-private class with no members.
 */
package com.talnovo.yueyuefree.adapter;

class VoucherPlaceholder {
}
