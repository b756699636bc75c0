// Stand-in for the Moloco SDK's init params (a type only).
package com.moloco.sdk.publisher.init;

public class MolocoInitParams {
}
