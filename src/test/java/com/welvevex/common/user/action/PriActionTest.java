/*
 * Drives the privilege actions through WebAppSupport's run and checks the results through
 * PriService. The test builds a three-level tree and reads it back as tree text in two forms. It
 * then edits and moves a node and finally deletes the top node, which must take the whole subtree
 * with it.
 */
package com.welvevex.common.user.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fw.common.WebAppSupport;
import com.fw.common.util.ContextInitail;
import com.welvevex.common.user.bean.PriSearchBean;
import com.welvevex.common.user.pojos.Pri;
import com.welvevex.common.user.service.PriService;

import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class PriActionTest extends WebAppSupport {

	private MockHttpServletRequest run(String path, String... params) throws Exception {
		return run(path, null, params);
	}

	/**
	 * Finds a privilege by name among all that PriService returns for an empty search bean. It
	 * returns null when none matches, which is how the deletion is checked.
	 */
	private Pri pri(String name) {
		for (Pri pri : ((PriService) ContextInitail.getInstance().getBean("PriService")).getPriority(new PriSearchBean())) {
			if (name.equals(pri.getPriname())) {
				return pri;
			}
		}
		return null;
	}

	@Test
	public void buildsTheTreeAndDeletesSubtrees() throws Exception {
		MockHttpServletRequest request = run("/usermanage/createOrUpdatePri.do", "pid", "0", "priname", "pa_top", "priurl", "");
		assertEquals("/WEB-INF/jsp/pri/list.jsp", request.getAttribute("forward"));
		Pri top = pri("pa_top");
		// A pid of 0 makes a root node with no parent id.
		assertNull(top.getParentId());
		run("/usermanage/createOrUpdatePri.do", "pid", top.getId().toString(), "priname", "pa_child", "priurl", "usermanage/x.do", "priDisplay", "1");
		Pri child = pri("pa_child");
		assertEquals(top, child.getPri());
		// Equality and hashing of Pri must agree for the loaded parent and the node found by name,
		// while a blank Pri equals neither.
		assertTrue(new HashSet<Pri>(Collections.singleton(top)).contains(child.getPri()));
		assertFalse(new Pri().equals(top));
		assertEquals(Long.valueOf(1), child.getPriDisplay());
		run("/usermanage/createOrUpdatePri.do", "pid", child.getId().toString(), "priname", "pa_'leaf", "priurl", "", "isAble", "on");
		// An isAble value of "on" stores Pri.DISABLE.
		assertEquals(Pri.DISABLE, pri("pa_'leaf").getIsAble());

		// In the tree text a quote in a name is escaped with a backslash. A stored URL gets the
		// /infrastructure/ prefix with escaped slashes and an empty one stays empty. A childless
		// node carries leaf:true in place of expanded and children.
		String under = "{id:'" + top.getId() + "',text:'pa_top',url:'',checked:false,expanded:false,children:[{id:'" + child.getId()
				+ "',text:'pa_child',url:'\\/infrastructure\\/usermanage\\/x.do',checked:false,expanded:false,children:[{id:'" + pri("pa_'leaf").getId()
				+ "',text:'pa_\\'leaf',url:'',checked:false,leaf:true}";
		String tree = (String) run("/usermanage/getPriTree.do").getAttribute("tree");
		assertTrue(tree, tree.contains(under));
		tree = (String) run("/usermanage/getPriTree.do", "cls", "a'b").getAttribute("tree");
		assertTrue(tree, tree.contains("url:'',cls:'a\\'b',checked:false"));
		// listPri gives the same nesting with uiProvider:'col' where getPriTree writes checked.
		tree = (String) run("/usermanage/listPri.do").getAttribute("tree");
		assertTrue(tree, tree.contains("{id:'" + top.getId() + "',text:'pa_top',url:'',uiProvider:'col',expanded:false,children:[{id:'" + child.getId()));

		request = run("/usermanage/preEditPri.do", "id", child.getId().toString());
		assertEquals("/WEB-INF/jsp/pri/edit.jsp", request.getAttribute("forward"));
		assertEquals("pa_child", ((Pri) request.getAttribute("pri")).getPriname());

		// Saving with pid 0 moves the child to the root. The next call puts it back, so the delete
		// below covers all three nodes.
		run("/usermanage/createOrUpdatePri.do", "id", child.getId().toString(), "priname", "pa_moved", "priurl", "", "pid", "0");
		assertNull(pri("pa_moved").getParentId());
		run("/usermanage/createOrUpdatePri.do", "id", child.getId().toString(), "priname", "pa_child", "priurl", "", "pid", top.getId().toString());

		run("/usermanage/deletePri.do", "id", top.getId().toString());
		assertNull(pri("pa_top"));
		assertNull(pri("pa_child"));
		assertNull(pri("pa_'leaf"));
	}
}
