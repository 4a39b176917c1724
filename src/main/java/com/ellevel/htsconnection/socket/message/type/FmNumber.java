/*
 * Number-typed Model whose value can also be set from an int, which FmInArray needs for its
 * counts.
 */
package com.ellevel.htsconnection.socket.message.type;

import com.ellevel.htsconnection.socket.message.Model;

public abstract class FmNumber extends Number implements Model {

  abstract public void setValue(int value);

}
