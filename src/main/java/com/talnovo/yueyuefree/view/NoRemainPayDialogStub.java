package com.talnovo.yueyuefree.view;

/**
 * Empty class with no fields or methods. It adds no behaviour.
 */
class NoRemainPayDialogStub {}
