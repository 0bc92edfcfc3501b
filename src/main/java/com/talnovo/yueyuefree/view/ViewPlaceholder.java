/*
 * Declares an empty package-private class with no members.
 */
package com.talnovo.yueyuefree.view;

class ViewPlaceholder {

}
