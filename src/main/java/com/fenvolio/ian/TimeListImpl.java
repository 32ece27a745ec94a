/*
 * Backs TimeList with an ArrayList kept by reference, so later changes to that list show through;
 * out-of-range lookups return null rather than throwing.
 */
package com.fenvolio.ian;

import java.util.ArrayList;

public class TimeListImpl implements TimeList
{
	/**
	 * 항목 리스트
	 */
	private final ArrayList<Time> mTimes;
	
	
	TimeListImpl(ArrayList<Time> times)
	{
		mTimes = times;
	}

	@Override
	public int getLength()
	{
		return mTimes.size();
	}

	@Override
	public Time item(int index)
	{
		try
		{
			return mTimes.get(index);
		}
		catch(IndexOutOfBoundsException e)
		{
			return null;
		}
	}
}
