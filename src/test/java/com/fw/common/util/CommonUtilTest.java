/*
 * Checks that CommonUtil.clone makes a deep copy: both the child Pri and the parent it points to
 * come back as new objects with the same values. An object that cannot be serialized, such as a
 * plain Object, must make it throw a RuntimeException.
 */
package com.fw.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.welvevex.common.user.pojos.Pri;

import org.junit.Test;

public class CommonUtilTest {

	@Test
	public void clonesTheWholeObjectGraph() {
		Pri parent = new Pri();
		parent.setId(1L);
		Pri child = new Pri();
		child.setId(2L);
		child.setPriname("子权限");
		child.setPri(parent);

		Pri copy = (Pri) CommonUtil.clone(child);
		assertNotSame(child, copy);
		assertNotSame(parent, copy.getPri());
		assertEquals("子权限", copy.getPriname());
		assertEquals(Long.valueOf(1), copy.getPri().getId());
	}

	@Test(expected = RuntimeException.class)
	public void failsOnWhatCannotBeSerialized() {
		CommonUtil.clone(new Object());
	}
}
