// Stand-in for the obfuscated Gson stream reader (com.google.b.d.a_2 = Gson's JsonReader).
// It is the real com.google.gson.stream.JsonReader under the name the callers use.
package com.google.b.d;

import java.io.Reader;

public class a_2 extends com.google.gson.stream.JsonReader {

    public a_2(Reader in) {
        super(in);
    }
}
