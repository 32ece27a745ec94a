/*
 * Plain JUnit check, needing no Android runtime, that createAttribute returns an ATTRIBUTE_NODE
 * with the given name, a value set through setValue, and the creating document as its owner. The
 * nested Document fills its two overridden methods with nulls so that a document can be built.
 */
package com.fenvolio.ian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DocumentImplTest {
    /** The smallest concrete document. */
    static class Document extends DocumentImpl {
        @Override
        public Element getDocumentElement() {
            return null;
        }

        @Override
        public Element createElement(String tagName) {
            return null;
        }
    }

    @Test
    public void createAttributeNamesItAndOwnsIt() {
        Document document = new Document();
        Attr attr = document.createAttribute("lang");
        attr.setValue("ko");

        assertEquals("lang", attr.getName());
        assertEquals("ko", attr.getValue());
        assertEquals(Node.ATTRIBUTE_NODE, attr.getNodeType());
        assertSame(document, attr.getOwnerDocument());
    }
}
