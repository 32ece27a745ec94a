/*
 * Gives DOM nodes a base that holds only the owner document and answers every other Node call with
 * a fixed value: lookups return null or false, setters drop their argument, and tree edits,
 * cloning and position comparison throw. Subclasses must supply getNodeType and getNodeName, which
 * are left abstract here, plus any values they really keep, as AttrImpl does for its name and
 * value.
 */
package com.fenvolio.ian;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.UserDataHandler;

/**
 * Node that knows only its owner document. Tree lookups return null, and tree changes throw
 * NOT_SUPPORTED_ERR.
 */
public abstract class NodeImpl implements Node {
	/** 소유 문서, 문서 노드이면 null. */
	protected DocumentImpl m_ownerDocument;

	/**
	 * Stores the document as given with no check; getOwnerDocument hands the same reference back.
	 */
	public NodeImpl(DocumentImpl ownerDocument) {
		m_ownerDocument = ownerDocument;
	}

	@Override
	public Document getOwnerDocument() {
		return m_ownerDocument;
	}

	@Override
	public String getNodeValue() throws DOMException {
		return null;
	}

	/**
	 * The argument is dropped, so getNodeValue stays null; AttrImpl does not override
	 * getNodeValue, so an attribute's node value is null even after setValue.
	 */
	@Override
	public void setNodeValue(String nodeValue) throws DOMException {
	}

	@Override
	public Node getParentNode() {
		return null;
	}

	@Override
	public NodeList getChildNodes() {
		return null;
	}

	@Override
	public Node getFirstChild() {
		return null;
	}

	@Override
	public Node getLastChild() {
		return null;
	}

	@Override
	public Node getPreviousSibling() {
		return null;
	}

	@Override
	public Node getNextSibling() {
		return null;
	}

	@Override
	public NamedNodeMap getAttributes() {
		return null;
	}

	@Override
	public Node insertBefore(Node newChild, Node refChild) throws DOMException {
		throw new DOMException(DOMException.NOT_SUPPORTED_ERR, null);
	}

	@Override
	public Node replaceChild(Node newChild, Node oldChild) throws DOMException {
		throw new DOMException(DOMException.NOT_SUPPORTED_ERR, null);
	}

	@Override
	public Node removeChild(Node oldChild) throws DOMException {
		throw new DOMException(DOMException.NOT_SUPPORTED_ERR, null);
	}

	@Override
	public Node appendChild(Node newChild) throws DOMException {
		throw new DOMException(DOMException.NOT_SUPPORTED_ERR, null);
	}

	@Override
	public boolean hasChildNodes() {
		return false;
	}

	/**
	 * Cloning throws too, so no node of this base can be copied through the Node API.
	 */
	@Override
	public Node cloneNode(boolean deep) {
		throw new DOMException(DOMException.NOT_SUPPORTED_ERR, null);
	}

	@Override
	public void normalize() {
	}

	@Override
	public boolean isSupported(String feature, String version) {
		return false;
	}

	@Override
	public String getNamespaceURI() {
		return null;
	}

	@Override
	public String getPrefix() {
		return null;
	}

	@Override
	public void setPrefix(String prefix) throws DOMException {
	}

	@Override
	public String getLocalName() {
		return null;
	}

	@Override
	public boolean hasAttributes() {
		return false;
	}

	@Override
	public String getBaseURI() {
		return null;
	}

	@Override
	public short compareDocumentPosition(Node other) throws DOMException {
		throw new DOMException(DOMException.NOT_SUPPORTED_ERR, null);
	}

	@Override
	public String getTextContent() throws DOMException {
		return null;
	}

	/**
	 * Ignored, like setNodeValue, so getTextContent keeps returning null.
	 */
	@Override
	public void setTextContent(String textContent) throws DOMException {
	}

	/**
	 * Identity is reference equality.
	 */
	@Override
	public boolean isSameNode(Node other) {
		return this == other;
	}

	@Override
	public String lookupPrefix(String namespaceURI) {
		return null;
	}

	@Override
	public boolean isDefaultNamespace(String namespaceURI) {
		return false;
	}

	@Override
	public String lookupNamespaceURI(String prefix) {
		return null;
	}

	/**
	 * False even for this same node, so only isSameNode can report a match.
	 */
	@Override
	public boolean isEqualNode(Node arg) {
		return false;
	}

	@Override
	public Object getFeature(String feature, String version) {
		return null;
	}

	/**
	 * Nothing is stored, so getUserData returns null for every key and the handler is never
	 * called.
	 */
	@Override
	public Object setUserData(String key, Object data, UserDataHandler handler) {
		return null;
	}

	@Override
	public Object getUserData(String key) {
		return null;
	}
}
