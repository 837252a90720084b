/*
 * Parses XML into DOM documents and serialises documents back to text. One DocumentBuilder and one
 * Transformer are created when the class loads, and every call shares them. The three parse
 * overloads differ only in the input they accept: a SAX InputSource, a byte stream or a URI
 * string.
 */
package com.sytario.android.eduwizardsncert.utils;

import android.util.Log;

import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class DOMUtils {

    private static DocumentBuilder builder = null;
    private static Transformer transformer = null;

    static {
        // The transformer is created before the builder, so a failure there also leaves builder
        // null; the exception is only logged.
        try {
            DocumentBuilderFactory dfactory = DocumentBuilderFactory.newInstance();
            TransformerFactory tfactory = TransformerFactory.newInstance();
            transformer = tfactory.newTransformer();
            builder = dfactory.newDocumentBuilder();
        } catch (Exception e) {
            Log.e("DOMUtils <INIT>", e.getMessage(), e);
        }
    }

    public static final Document parseDocumentFromStream(InputSource stream) throws Exception {
        return builder.parse(stream);
    }

    public static final Document parseDocumentFromStream(InputStream stream) throws Exception {
        return builder.parse(stream);
    }

    public static final Document parseDocumentFromStream(String streamUri) throws Exception {
        return builder.parse(streamUri);
    }

    /**
     * Serialises the whole document with the shared transformer, which has no stylesheet and so
     * copies the DOM unchanged. On any exception it logs the error and returns null instead of a
     * writer.
     */
    public static final StringWriter parseDocumentToWriter(Document doc) {

        StringWriter out = new StringWriter();

        try {

            Source src = new DOMSource(doc);
            Result rs = new StreamResult(out);

            transformer.transform(src, rs);

        } catch (Exception e) {

            Log.e("Transformer Exception ", e.getMessage(), e);
            out = null;
        }
        return out;
    }
}
