/*
 * Reads and writes objects as XML files through Castor. Both the mapping file and the data file
 * are located on the classpath through Spring's resource loader. The one-argument calls derive
 * both file names from the class, while the two-argument calls take the data file name from the
 * caller and still derive the mapping file. Loading unmarshals the data file with the mapping;
 * saving marshals into a DOM document, converts it to JDOM and writes it indented in UTF-8. Any
 * failure, including a missing file, surfaces as the unchecked XMLDAOException carrying the file
 * paths.
 */
package com.fw.common.xmldao;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.jdom.input.DOMBuilder;
import org.jdom.output.XMLOutputter;
import org.springframework.core.io.DefaultResourceLoader;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class GenericXMLDAOImpl implements GenericXMLDAO {
	private static Log log = LogFactory.getLog(GenericXMLDAOImpl.class);

	private static final String CLASSPATH_PREFIX = "classpath:";
	private static final String MAPPING_FILE_DIR = "oxmapping/";
	public static final String DEFAULT_MAPPING_SUFFIX = "-oxm.xml";
	public static final String DEFAULT_DATA_SUFFIX = ".xml";
	public static final String FOUR_SPACES = "    ";
	public static final String ENCODING_UTF_8 = "UTF-8";

	public Object load(Class clz) {
		return load(assembleMappingFileName(clz), assembleDataFileName(clz));
	}

	/**
	 * The given data file name goes through the same resource loader, so a plain name is looked up
	 * on the classpath.
	 */
	public Object load(Class clz, String dataFileName) {
		return load(assembleMappingFileName(clz), getFileFromClasspath(dataFileName));
	}

	public void save(Object obj) {
		// A null object is ignored without error, because its class is needed to find the mapping
		// file.
		if (obj == null) {
			return;
		}
		save2XML(obj, assembleMappingFileName(obj.getClass()),
				assembleDataFileName(obj.getClass()));
	}

	public void save(Object obj, String dataFileName) {
		if (obj == null) {
			return;
		}
		save2XML(obj, assembleMappingFileName(obj.getClass()),
				getFileFromClasspath(dataFileName));
	}

	/**
	 * getFile only succeeds when the resource resolves to a real file system file; a missing file
	 * gives an IOException, which is rewrapped with the requested name.
	 */
	private File getFileFromClasspath(String fileName) {
		try {
			return new DefaultResourceLoader().getResource(
					fileName.toString()).getFile();
		} catch (IOException ex) {
			throw new XMLDAOException(fileName, ex);
		}
	}

	/**
	 * The mapping is looked up by the fully qualified class name, e.g. com.fw.model.Account maps
	 * to oxmapping/com.fw.model.Account-oxm.xml.
	 */
	protected File assembleMappingFileName(Class clz) {
		return getFileFromClasspath(MAPPING_FILE_DIR + clz.getName()
				+ DEFAULT_MAPPING_SUFFIX);
	}

	/**
	 * The data file uses only the simple class name, so com.fw.model.Account reads and writes
	 * Account.xml at the classpath root.
	 */
	protected File assembleDataFileName(Class clz) {
		return getFileFromClasspath(clz.getSimpleName() + DEFAULT_DATA_SUFFIX);
	}

	private Object load(File mappingFile, File dataFile) {
		Object obj = null;

		FileInputStream mfis = null;
		FileInputStream dfis = null;
		try {
			mfis = new FileInputStream(mappingFile);
			dfis = new FileInputStream(dataFile);

			Mapping mapping = new Mapping();
			mapping.loadMapping(new InputSource(mfis));

			// The mapping decides which class the root element becomes, so callers cast the
			// returned Object themselves.
			Unmarshaller um = new Unmarshaller(mapping);
			obj = um
					.unmarshal(new InputSource(dfis));
		} catch (Exception ex) {
			throw new XMLDAOException(mappingFile, dataFile, ex);
		} finally {
			try {
				if (mfis != null) {
					mfis.close();
				}
				if (dfis != null) {
					dfis.close();
				}
			} catch (IOException ioe) {
				throw new XMLDAOException(mappingFile, dataFile, ioe);
			}
		}
		return obj;
	}

	private void save2XML(Object obj, File mappingFile, File dataFile) {
		FileInputStream fis = null;
		FileOutputStream fos = null;
		OutputStreamWriter osw = null;
		try {
			fis = new FileInputStream(mappingFile);

			// 读取mapping file
			Mapping mapping = new Mapping();
			mapping.loadMapping(new InputSource(fis));

			// 使用Castor Marshal成w3c dom doucument
			Document doc = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder().newDocument();
			Marshaller ma = new Marshaller(doc);
			ma.setMapping(mapping);
			ma.marshal(obj);

			// 格式化指定格式
			XMLOutputter outputter = new XMLOutputter(FOUR_SPACES, true);

			// 将w3c dom Document 转成jdom Document
			DOMBuilder domBuilder = new DOMBuilder();
			org.jdom.Document _doc = domBuilder.build(doc);

			// The data file is opened only after marshalling and conversion succeed, and
			// FileOutputStream truncates it, so its old content is replaced.
			fos = new FileOutputStream(dataFile);
			osw = new OutputStreamWriter(fos, ENCODING_UTF_8);
			outputter.output(_doc, osw);
		} catch (Exception ex) {
			throw new XMLDAOException(mappingFile, dataFile, ex);
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
				if (fos != null) {
					fos.close();
				}
				if (osw != null) {
					osw.close();
				}
			} catch (IOException ioe) {
				throw new XMLDAOException(mappingFile, dataFile, ioe);
			}
		}
	}
}
