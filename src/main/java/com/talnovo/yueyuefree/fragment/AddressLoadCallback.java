/*
 * Fills MyAddressFragment's address form from a fetched MyAddressBean and then locks the form. It
 * writes the fragment's edit fields and save button directly, so those views must exist when the
 * reply arrives. A RegisterMessageBean reply leaves the form as it was.
 */
package com.talnovo.yueyuefree.fragment;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MyAddressBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

class AddressLoadCallback implements LoginCallback {
	final MyAddressFragment fragment;AddressLoadCallback(MyAddressFragment fr){
		this.fragment = fr;
	}

	@Override
	public void onEntityReceived(BaseEntity entity) {
		if (entity != null) {
			if (entity instanceof RegisterMessageBean) {
				RegisterMessageBean msgBean = new RegisterMessageBean();
			} else {
				// Any entity that is not a RegisterMessageBean is cast to MyAddressBean, and
				// getAddress() must be non-null for the four reads below.
				MyAddressBean bean = (MyAddressBean) entity;
				String receiver = bean.getAddress().getConsignee();
				String phone = bean.getAddress().getPhone_mob();
				String street = bean.getAddress().getAddress();
				String zipcode = bean.getAddress().getZipcode();
				
				fragment.receiverEdit.setText(receiver); 
				fragment.phoneEdit.setText(phone);
				fragment.addressEdit.setText(street);
				fragment.zipEdit.setText(zipcode);
				
				// Once an address exists the form becomes read-only, with save disabled and given
				// the pressed background, the same as after a successful submit.
				fragment.saveButton.setEnabled(false);
				fragment.saveButton.setBackgroundResource(R.drawable.btn_press_background);
				fragment.receiverEdit.setEnabled(false); 
				fragment.phoneEdit.setEnabled(false);
				fragment.zipEdit.setEnabled(false);
				fragment.addressEdit.setEnabled(false);
			}
		}		
	}
	
}
