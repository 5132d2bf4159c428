// Stand-in for com.syterel.msg.e (an obfuscated class of the EWS client's message library), which
// no registry serves. The project only names it as a parameter type.
package com.syterel.msg;

/** A message part; no member is used. */
public class e {
}
