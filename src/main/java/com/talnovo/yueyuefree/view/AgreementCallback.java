/*
 * Callback that SubmitClickListener invokes when the agreement's submit button is clicked.
 */
package com.talnovo.yueyuefree.view;

public interface AgreementCallback
{
    public void onSubmit();
}
