/*
 * Plain holder for five product strings: flow, minute, monthly_rent, package_type and price.
 * Unlike the other beans in this package, it extends nothing and does not implement Serializable.
 */
package com.talnovo.yueyuefree.bean;

public class ProductInfo {
	private String flow;
	private String minute;
	/**
	 * Numeric-looking values such as monthly_rent and price are stored as strings, with no parsing
	 * or range checks.
	 */
	private String monthly_rent;
	private String package_type;
	private String price;

	public String getFlow() {
		return flow;
	}

	public String getMinute() {
		return minute;
	}

	public String getMonthly_rent() {
		return monthly_rent;
	}

	public String getPackage_type() {
		return package_type;
	}

	public String getPrice() {
		return price;
	}

	public void setFlow(String flow) {
		this.flow = flow;
	}

	public void setMinute(String minute) {
		this.minute = minute;
	}

	public void setMonthly_rent(String monthly_rent) {
		this.monthly_rent = monthly_rent;
	}

	public void setPackage_type(String package_type) {
		this.package_type = package_type;
	}

	public void setPrice(String price) {
		this.price = price;
	}

}
