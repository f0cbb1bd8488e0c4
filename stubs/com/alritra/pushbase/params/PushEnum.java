/*
 * Stand-in for the push SDK's channel names.
 */
package com.alritra.pushbase.params;

public enum PushEnum {
    UPUSH
}
