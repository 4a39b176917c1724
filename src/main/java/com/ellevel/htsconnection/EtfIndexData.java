/*
 * Lombok-generated bean for one dated index quote, with two string identifiers and float last,
 * change, rate and open/high/low values.
 */
package com.ellevel.htsconnection;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class EtfIndexData {
	private String date;
	private String iIndex;
	private String index;
	private float last;
	private float change;
	private float rate;
	private float open;
	private float high;
	private float low;

}
