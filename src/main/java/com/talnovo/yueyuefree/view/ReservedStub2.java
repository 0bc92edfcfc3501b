/*
 * An empty package-private class with no members or behavior.
 */
package com.talnovo.yueyuefree.view;

class ReservedStub2 {
}
