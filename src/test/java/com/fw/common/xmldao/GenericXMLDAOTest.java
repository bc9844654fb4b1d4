/*
 * Saves an ErrorDetailList holding one ErrorDetail through a GenericXMLDAO from
 * GenericXMLDAOFactory, then loads it back as that class. It checks that the map key and every
 * field survive the round trip. Loading from a file that does not exist must raise
 * XMLDAOException.
 */
package com.fw.common.xmldao;

import static org.junit.Assert.assertEquals;

import com.fw.common.exception.ErrorDetail;
import com.fw.common.exception.ErrorDetailList;

import java.io.File;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GenericXMLDAOTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void savesAndLoadsThroughTheCastorMapping() throws Exception {
		ErrorDetail detail = new ErrorDetail();
		detail.setCode(77L);
		detail.setMessage("消息");
		detail.setSuggestion("建议");
		HashMap<Long, ErrorDetail> details = new HashMap<Long, ErrorDetail>();
		details.put(77L, detail);
		ErrorDetailList list = new ErrorDetailList();
		list.setDetails(details);

		// The DAO takes the file location as a URI string, not as a plain path.
		String file = new File(folder.getRoot(), "saved_errors.xml").toURI().toString();
		GenericXMLDAO dao = GenericXMLDAOFactory.newGenericXMLDAO();
		dao.save(list, file);
		ErrorDetailList loaded = (ErrorDetailList) dao.load(ErrorDetailList.class, file);

		assertEquals(1, loaded.getDetails().size());
		// get(77L) finding the entry shows that the keys are read back as Long.
		ErrorDetail read = loaded.getDetails().get(77L);
		assertEquals(Long.valueOf(77), read.getCode());
		assertEquals("消息", read.getMessage());
		assertEquals("建议", read.getSuggestion());
	}

	@Test(expected = XMLDAOException.class)
	public void aMissingDataFileFails() {
		GenericXMLDAOFactory.newGenericXMLDAO().load(ErrorDetailList.class, new File(folder.getRoot(), "none.xml").toURI().toString());
	}
}
