/*
 * Lombok-generated bean for one dated quote, with float price, change and rate fields plus teValue
 * and teRate.
 */
package com.ellevel.htsconnection;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class EtfNavData {
	private String date;
	private float last;
	private float change;
	private float rate;
	private float open;
	private float high;
	private float low;
	private float teValue;
	private float teRate;

}
