/*
 * Runs five rounds. Each round prints GenericsUtils.getObjHashCode for a fresh Pri, then for a
 * second Pri whose id is copied from the first one's parent id, 1.
 */
package com.welvevex.common.cache;

import com.fw.common.util.GenericsUtils;
import com.welvevex.common.user.pojos.Pri;

public class Test {

	public static void main(String args[]){
		for(int i =0;i<5;i++)
		{
			Pri pri = new Pri();
			System.out.println("pri::"+GenericsUtils.getObjHashCode(pri));
			pri.setParentId(new Long(1));
			Pri priParam = new Pri();
			Long priUpId =pri.getParentId();
			priParam.setId(priUpId);

					System.out.println(GenericsUtils.getObjHashCode(priParam));

		}
	}

}
