/*
 * Keeps one DOM attribute as a bare name and value on top of NodeImpl, which supplies the owner
 * document and the inert tree behaviour. The name is fixed at construction, the value is null
 * until setValue, and getName and getNodeName read the same field.
 */
package com.fenvolio.ian;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.TypeInfo;

/**
 * Attribute made by DocumentImpl.createAttribute: a name and a value, with no owner element.
 */
public class AttrImpl extends NodeImpl implements Attr {
	/** 속성 이름. */
	protected String m_strName;
	/** 속성 값. */
	protected String m_strValue;

	public AttrImpl(DocumentImpl ownerDocument, String strName) {
		super(ownerDocument);
		m_strName = strName;
	}

	@Override
	public short getNodeType() {
		return ATTRIBUTE_NODE;
	}

	@Override
	public String getNodeName() {
		return m_strName;
	}

	@Override
	public String getName() {
		return m_strName;
	}

	/**
	 * False whatever setValue has done, as no specified state is kept.
	 */
	@Override
	public boolean getSpecified() {
		return false;
	}

	@Override
	public String getValue() {
		return m_strValue;
	}

	@Override
	public void setValue(String value) throws DOMException {
		m_strValue = value;
	}

	@Override
	public Element getOwnerElement() {
		return null;
	}

	@Override
	public TypeInfo getSchemaTypeInfo() {
		return null;
	}

	@Override
	public boolean isId() {
		return false;
	}
}
