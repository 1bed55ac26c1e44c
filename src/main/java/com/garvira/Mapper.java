/*
 * Interface whose single invoke method maps one Object value to another.
 */
package com.garvira;

public interface Mapper extends FunctionType {
   Object invoke(Object value);
}
