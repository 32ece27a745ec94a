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

	public NodeImpl(DocumentImpl ownerDocument) {
		m_ownerDocument = ownerDocument;
	}

	@Override
	public Document getOwnerDocument() {
		return (Document) m_ownerDocument;
	}

	@Override
	public String getNodeValue() throws DOMException {
		return (String) null;
	}

	@Override
	public void setNodeValue(String nodeValue) throws DOMException {
	}

	@Override
	public Node getParentNode() {
		return (Node) null;
	}

	@Override
	public NodeList getChildNodes() {
		return (NodeList) null;
	}

	@Override
	public Node getFirstChild() {
		return (Node) null;
	}

	@Override
	public Node getLastChild() {
		return (Node) null;
	}

	@Override
	public Node getPreviousSibling() {
		return (Node) null;
	}

	@Override
	public Node getNextSibling() {
		return (Node) null;
	}

	@Override
	public NamedNodeMap getAttributes() {
		return (NamedNodeMap) null;
	}

	@Override
	public Node insertBefore(Node newChild, Node refChild) throws DOMException {
		throw new DOMException((short) DOMException.NOT_SUPPORTED_ERR, null);
	}

	@Override
	public Node replaceChild(Node newChild, Node oldChild) throws DOMException {
		throw new DOMException((short) DOMException.NOT_SUPPORTED_ERR, null);
	}

	@Override
	public Node removeChild(Node oldChild) throws DOMException {
		throw new DOMException((short) DOMException.NOT_SUPPORTED_ERR, null);
	}

	@Override
	public Node appendChild(Node newChild) throws DOMException {
		throw new DOMException((short) DOMException.NOT_SUPPORTED_ERR, null);
	}

	@Override
	public boolean hasChildNodes() {
		return (boolean) false;
	}

	@Override
	public Node cloneNode(boolean deep) {
		throw new DOMException((short) DOMException.NOT_SUPPORTED_ERR, null);
	}

	@Override
	public void normalize() {
	}

	@Override
	public boolean isSupported(String feature, String version) {
		return (boolean) false;
	}

	@Override
	public String getNamespaceURI() {
		return (String) null;
	}

	@Override
	public String getPrefix() {
		return (String) null;
	}

	@Override
	public void setPrefix(String prefix) throws DOMException {
	}

	@Override
	public String getLocalName() {
		return (String) null;
	}

	@Override
	public boolean hasAttributes() {
		return (boolean) false;
	}

	@Override
	public String getBaseURI() {
		return (String) null;
	}

	@Override
	public short compareDocumentPosition(Node other) throws DOMException {
		throw new DOMException((short) DOMException.NOT_SUPPORTED_ERR, null);
	}

	@Override
	public String getTextContent() throws DOMException {
		return (String) null;
	}

	@Override
	public void setTextContent(String textContent) throws DOMException {
	}

	@Override
	public boolean isSameNode(Node other) {
		return (boolean) (this == other);
	}

	@Override
	public String lookupPrefix(String namespaceURI) {
		return (String) null;
	}

	@Override
	public boolean isDefaultNamespace(String namespaceURI) {
		return (boolean) false;
	}

	@Override
	public String lookupNamespaceURI(String prefix) {
		return (String) null;
	}

	@Override
	public boolean isEqualNode(Node arg) {
		return (boolean) false;
	}

	@Override
	public Object getFeature(String feature, String version) {
		return (Object) null;
	}

	@Override
	public Object setUserData(String key, Object data, UserDataHandler handler) {
		return (Object) null;
	}

	@Override
	public Object getUserData(String key) {
		return (Object) null;
	}
}
