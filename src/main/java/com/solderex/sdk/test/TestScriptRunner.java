/*
 * Runs an XML test script against a server: each Test element yields a request object and an
 * expected response object, built by reflection over their JavaBean setters. The request is sent,
 * and its response is compared with the expected one using equals. main opens the result file and
 * calls runTestScript, which makes one PluckServer and calls runNodeTest for each Test.
 * runNodeTest builds both objects through instantiateRequestNode and instantiateResponseNode, then
 * submits and reports. Object building runs assignNodeProperties, then assignNodeProperty, which
 * recurses through assignObjectPropertiesFromNode as deep as the XML nests. The pass and fail
 * counters and the one result FileWriter are shared by every test in a run.
 */
package com.solderex.sdk.test;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.PluckServer;
import com.solderex.sdk.batching.RequestBatch;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.json.JSONException;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/*
 * Command line program for running an XML unit test script.
 * 
 * Reads an XML file describing a sequence of requests and their expected responses, and executes each request
 * and compares its result with the expected response.
 */
public class TestScriptRunner
{
    private static final Logger log = Logger.getLogger(TestScriptRunner.class.getName());

    /* The authorization token supplied to the SiteLife server when executing requests. */
    private static String TESTING_AUTH_TOKEN = "YOUR_TESTING_AUTH_TOKEN";

    /**
     * These equal long[].class and String[].class. getTypeFromAttribute returns them for the
     * "Int64[]" and "String[]" names, because its generic array branch would pass "Int64" or
     * "String" to Class.forName, and neither is a loadable class name.
     */
    private static Class LONG_ARRAY_CLASS = Array.newInstance(long.class, 0).getClass();
    private static Class STRING_ARRAY_CLASS = Array.newInstance(String.class, 0).getClass();

    /**
     * Running totals for one script. Each test that gets past the Request and Response checks in
     * runNodeTest adds one to exactly one of these, and runTestScript logs both once at the end.
     */
    private int successCount = 0;
    private int failureCount = 0;
    private String _sitelifeUrl;
    private String _xmlScriptFileName;

    public static void main(String[] args)
    {
        // Exactly three arguments are required: the script path, the server URL and the result
        // file path. Any other count prints usage and exits with status 1.
        if (args.length != 3)
        {
            System.out.println("Usage: TestScriptRunner <XML script> <url> <result file>");
            System.exit(1);
        }

        String xmlScriptFileName = args[0];
        String sitelifeUrl = args[1];
        String resultFileName = args[2];

        // Configures log4j with a console appender, so the log calls below have somewhere to
        // write.
        BasicConfigurator.configure();
        TestScriptRunner runner = new TestScriptRunner(sitelifeUrl, xmlScriptFileName, log);

        log.info("Running test cases from " + xmlScriptFileName + " against " + sitelifeUrl);

        // Declared outside the try so the finally block can close whatever was opened, even after
        // a failure.
        FileWriter resultFile = null;
        try
        {
            resultFile = new FileWriter(resultFileName);

            // Parse and setup failures from runTestScript are caught here, so the finished message
            // is still logged and the file still closed. As a result, the outer IOException
            // handler is reached only when the result file cannot be opened.
            try
            {
                runner.runTestScript(resultFile);
            }
            catch (Exception e)
            {
                e.printStackTrace(System.err);
                log.fatal("Error while running test cases", e);
            }

            log.info("Finished running test cases from " + xmlScriptFileName + " against " + sitelifeUrl);
        }
        catch (IOException e)
        {
            log.error("Error writing to result file", e);
        }
        finally
        {
            if (resultFile != null)
            {
                try
                {
                    resultFile.close();
                }
                catch (IOException e)
                {
                    log.error("Error closing result file", e);
                }
            }
        }
    }

    private TestScriptRunner(String sitelifeUrl, String xmlScriptFileName, Logger outputLog)
    {
        _sitelifeUrl = sitelifeUrl;
        _xmlScriptFileName = xmlScriptFileName;
    }

    /*
     * Utilities for reading XML
     */

    private String getChildTextNodeValue(Node childNode)
    {
        // Returns only the first text child, trimmed. An empty element such as <Property
        // name="X"/> has no text child and gives null. When text is mixed with child elements, the
        // first text child may be pure whitespace and give "".
        NodeList nodeList = childNode.getChildNodes();
        for (int i = 0, length = nodeList.getLength(); i < length; i++)
        {
            Node subNode = nodeList.item(i);
            if (subNode.getNodeType() == Node.TEXT_NODE)
            {
                return subNode.getNodeValue().trim();
            }
        }

        return null;
    }

    private Node getFirstChildElementNamed(Node node, String childElementName)
    {
        // Searches direct children only, not deeper descendants, and returns the first match in
        // document order, or null when there is none.
        NodeList nodeList = node.getChildNodes();
        for (int i = 0, length = nodeList.getLength(); i < length; i++)
        {
            Node subNode = nodeList.item(i);
            if (subNode.getNodeType() == Node.ELEMENT_NODE && subNode.getNodeName().equals(childElementName))
            {
                return subNode;
            }
        }

        return null;
    }

    private List<Node> getAllChildElementsNamed(Node node, String childElementName)
    {
        // Collects direct children with the given name in document order. Text, comments and other
        // names are skipped, and no match gives an empty list, not null.
        List<Node> childNodes = new ArrayList<Node>();

        NodeList nodeList = node.getChildNodes();
        for (int i = 0, length = nodeList.getLength(); i < length; i++)
        {
            Node subNode = nodeList.item(i);
            if (subNode.getNodeType() == Node.ELEMENT_NODE && subNode.getNodeName().equals(childElementName))
            {
                childNodes.add(subNode);
            }
        }

        return childNodes;
    }

    private List<Node> getAllChildElements(Node node)
    {
        // Collects every direct element child whatever its name. Text and comment nodes are
        // skipped.
        List<Node> childNodes = new ArrayList<Node>();

        NodeList nodeList = node.getChildNodes();
        for (int i = 0, length = nodeList.getLength(); i < length; i++)
        {
            Node subNode = nodeList.item(i);
            if (subNode.getNodeType() == Node.ELEMENT_NODE)
            {
                childNodes.add(subNode);
            }
        }

        return childNodes;
    }

    private String getNameFromAttribute(Node node)
    {
        // Returns null when the name attribute is missing. Callers then look up a null key, or
        // print "null" in a report.
        NamedNodeMap attributesMap = node.getAttributes();
        Node nameNode = attributesMap.getNamedItem("name");
        return (nameNode == null) ? null : nameNode.getNodeValue();
    }

    /**
     * Maps script type names to Java classes. Names under the "Pluck.SiteLife.SDK." prefix keep
     * their remainder, e.g. "Pluck.SiteLife.SDK.Requests.Foo" becomes
     * "com.solderex.sdk.Requests.Foo". Prefixed names then fall through to the array and
     * Class.forName checks. Unsigned names map to signed types, so a UInt32 value must fit in int.
     * Returns null when there is no type attribute, and callers then fall back to the declared
     * type.
     */
    private Class getTypeFromAttribute(Node node) throws ClassNotFoundException
    {
        NamedNodeMap attributesMap = node.getAttributes();
        Node typeNode = attributesMap.getNamedItem("type");
        if (typeNode == null)
        {
            return null;
        }

        String typeName = typeNode.getNodeValue();
        if (typeName.startsWith("Pluck.SiteLife.SDK."))
        {
            typeName = "com.solderex.sdk" + typeName.substring("Pluck.SiteLife.SDK".length());
        }
        else if (typeName.equals("UInt32") || typeName.equals("Int32"))
        {
            return int.class;
        }
        else if (typeName.equals("UInt64") || typeName.equals("Int64"))
        {
            return long.class;
        }
        else if (typeName.equals("Double"))
        {
            return double.class;
        }
        else if (typeName.equals("Boolean"))
        {
            return boolean.class;
        }
        else if (typeName.equals("String") || typeName.equals("Guid"))
        {
            return String.class;
        }
        else if (typeName.equals("DateTime"))
        {
            return Date.class;
        }
        else if (typeName.equals("Int64[]"))
        {
            return LONG_ARRAY_CLASS;
        }
        else if (typeName.equals("String[]"))
        {
            return STRING_ARRAY_CLASS;
        }

        // A generic array name such as "a.b.Foo[]" loads "a.b.Foo" and returns the class of a
        // zero-length array of it. Only one "[]" suffix is removed.
        if (typeName.endsWith("[]"))
        {
            String componentTypeName = typeName.substring(0, typeName.length() - 2);
            Class componentType = Class.forName(componentTypeName);
            return Array.newInstance(componentType, 0).getClass();
        }

        return Class.forName(typeName);
    }

    private boolean nodeHasTypeAttribute(Node node)
    {
        return node.getAttributes().getNamedItem("type") != null;
    }

    /*
     * Object instantiation and property assignment
     */

    private boolean canBeRepresentedAsString(Class type)
    {
        // The list matches exactly the types instantiateValueFromString can convert. Boxed types
        // such as Integer are not listed, so properties of those types take the object path in
        // assignNodeProperty.
        return type.isEnum() || type == int.class || type == long.class || type == double.class
                || type == boolean.class || type == String.class || type == Date.class;
    }

    private Object instantiateValueFromString(String propertyValueString, Class propertyType) throws ParseException
    {
        Object propertyValue = propertyValueString;
        if (propertyType.isEnum())
        {
            // Enum.valueOf needs the exact constant name, and case counts. Any other text throws
            // IllegalArgumentException, and null text throws NullPointerException.
            propertyValue = Enum.valueOf(propertyType, propertyValueString);
        }
        else if (propertyType == int.class)
        {
            // Integer.decode accepts a sign, hex with 0x or #, and octal with a leading zero. For
            // example, "0x1F" gives 31 and "010" gives 8. A value outside the int range throws
            // NumberFormatException, and so does null text.
            propertyValue = Integer.decode(propertyValueString);
        }
        else if (propertyType == long.class)
        {
            propertyValue = Long.decode(propertyValueString);
        }
        else if (propertyType == double.class)
        {
            propertyValue = Double.valueOf(propertyValueString);
        }
        else if (propertyType == boolean.class)
        {
            // Boolean.valueOf returns true only for "true" in any case. Every other text,
            // including "yes" and null, gives false without an error.
            propertyValue = Boolean.valueOf(propertyValueString);
        }
        else if (propertyType == String.class)
        {
        }
        else if (propertyType == Date.class)
        {
            // The text must match JsonSerializationHelper.DATE_FORMAT_PREFIXED_RFC1123, or parse
            // throws ParseException.
            propertyValue = JsonSerializationHelper.DATE_FORMAT_PREFIXED_RFC1123.parse(propertyValueString);
        }
        else
        {
            // Callers check canBeRepresentedAsString or pass an enum type first, so this branch is
            // reached only for a type outside that list.
            throw new RuntimeException("Unrecognized value type " + propertyType.getName()
                    + " for converting string value " + propertyValueString + ".");
        }

        return propertyValue;
    }

    private String capitalize(String name)
    {
        // Upper-cases only the first character: "userKey" becomes "UserKey" and "URL" stays "URL".
        // An empty name throws StringIndexOutOfBoundsException.
        return Character.toUpperCase(name.charAt(0)) + name.substring(1, name.length());
    }

    /*
     * The one that gets things started
     */

    private void runTestScript(FileWriter reportFile) throws ParserConfigurationException, JSONException, IOException,
            SAXException, InstantiationException, IllegalAccessException, ClassNotFoundException,
            IntrospectionException, NumberFormatException, IllegalArgumentException, InvocationTargetException,
            ParseException, SecurityException, NoSuchMethodException
    {
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        // Do not resolve external entities from the script
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        Document document = documentBuilderFactory.newDocumentBuilder().parse(new File(_xmlScriptFileName));
        // The script must begin directly with the SdkUnitTest element. A leading comment or
        // processing instruction would be returned by getFirstChild instead, and the check would
        // throw.
        Node rootNode = document.getFirstChild();
        if (!rootNode.getNodeName().equals("SdkUnitTest"))
        {
            throw new IllegalArgumentException("Expected SdkUnitTest root node.");
        }

        // Only direct Test children are run, in document order. A script with none logs a summary
        // of 0 passed, 0 failed.
        List<Node> testNodes = getAllChildElementsNamed(rootNode, "Test");
        try
        {
            // One server object serves every test, and the finally block shuts it down even when a
            // test throws.
            PluckServer server = new PluckServer(_sitelifeUrl);
            try
            {
                for (Node testNode : testNodes)
                {
                    // A Test with no Request or Response element throws IllegalArgumentException
                    // out of runNodeTest. That ends this loop, so the later tests do not run.
                    runNodeTest(server, testNode, reportFile);
                }
            }
            finally
            {
                server.shutdown();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace(System.err);
            log.fatal("Error while running test cases", e);
        }
        // Logged even after the loop was cut short. In that case the counts cover only the tests
        // that ran.
        log.info("Summary test results: " + successCount + " passed, " + failureCount + " failed. ");
    }

    /*
     * Run a single test from the test script
     */

    private void runNodeTest(PluckServer server, Node testNode, FileWriter reportFile) throws JSONException,
            IOException, InstantiationException, IllegalAccessException, ClassNotFoundException,
            IntrospectionException, NumberFormatException, IllegalArgumentException, InvocationTargetException,
            ParseException, SecurityException, NoSuchMethodException
    {
        // Only the first Request and the first Response child are used. A missing one aborts the
        // whole run instead of counting as a failure.
        Node requestNode = getFirstChildElementNamed(testNode, "Request");
        if (requestNode == null)
        {
            throw new IllegalArgumentException("Expected Request child node.");
        }

        Node expectedResponseNode = getFirstChildElementNamed(testNode, "Response");
        if (expectedResponseNode == null)
        {
            throw new IllegalArgumentException("Expected Response child node.");
        }

        IRequest request;
        try
        {
            // Any build error counts as one failure and ends this test. This includes a null class
            // from a missing type attribute, which makes newInstance throw NullPointerException,
            // and a ClassCastException when the type does not implement IRequest.
            request = (IRequest) instantiateRequestNode(requestNode);
        }
        catch (Exception e)
        {
            reportRequestXmlException(reportFile, requestNode, e);
            failureCount++;
            return;
        }

        IResponse expectedResponse;
        try
        {
            expectedResponse = (IResponse) instantiateResponseNode(expectedResponseNode);
        }
        catch (Exception e)
        {
            reportResponseXmlException(reportFile, expectedResponseNode, e);
            failureCount++;
            return;
        }

        try
        {
            // Whether a test passes depends entirely on the equals method of the response classes.
            // A send error, or a response class without a matching equals, counts as a failure.
            IResponse actualResponse = submitRequest(server, request);
            if (actualResponse.equals(expectedResponse))
            {
                log.info("PASSED: Responses match for " + request.toString());
                successCount++;
            }
            else
            {
                // If a toJson call inside the report throws, the failure counter is not raised
                // here. The catch below instead records one submission failure, so each test is
                // still counted once.
                reportResponseMismatch(reportFile, request, actualResponse, expectedResponse);
                failureCount++;
            }
        }
        catch (Exception e)
        {
            reportRequestSubmissionException(reportFile, request, expectedResponse, e);
            failureCount++;
        }
    }

    private void reportRequestXmlException(FileWriter reportFile, Node requestNode, Exception e) throws IOException
    {
        // The name attribute may be absent, and the report then says "null". The result file gets
        // one line, and the stack trace goes only to the log.
        String requestNodeName = getNameFromAttribute(requestNode);

        String failureString = e.getClass().getName() + " while reading request node " + requestNodeName + " from XML";
        log.error(failureString, e);

        reportFile.write(failureString + "; see log file for details.\n");
    }

    private void reportResponseXmlException(FileWriter reportFile, Node responseNode, Exception e) throws IOException
    {
        String responseNodeName = getNameFromAttribute(responseNode);

        String failureString = e.getClass().getName() + " while reading response node " + responseNodeName
                + " from XML";
        log.error(failureString, e);

        reportFile.write(failureString + "; see log file for details.\n");
    }

    private void reportResponseMismatch(FileWriter reportFile, IRequest request, IResponse actualResponse,
            IResponse expectedResponse) throws JSONException, IOException
    {
        // The full JSON of the request, the expected response and the actual response goes to both
        // the log and the result file.
        String failureString = "FAILED: Responses don't match for " + request.toString() + "\n"
                + "Request:\n" + request.toJson() + "\n"
                + "Expected Response:\n" + expectedResponse.toJson() + "\n"
                + "Actual Response:\n" + actualResponse.toJson();
        log.error(failureString);
        reportFile.write(failureString);
        reportFile.write('\n');
    }

    private void reportRequestSubmissionException(FileWriter reportFile, IRequest request, IResponse expectedResponse,
            Exception e) throws IOException
    {
        // Only the request's object type and the exception class go to the result file. The stack
        // trace is in the log.
        String objectType = request.getObjectType();
        String failureString = e.getClass().getName() + " while submitting " + objectType;
        log.error(failureString, e);

        reportFile.write(failureString + "; see log file for details.\n");
    }

    private IResponse submitRequest(PluckServer server, IRequest request) throws JSONException, ParseException,
            IOException
    {
        // Each test is sent in its own one-request batch, so envelope 0 holds this request's
        // response. An empty envelope list throws IndexOutOfBoundsException, which runNodeTest
        // records as a submission failure.
        RequestBatch batch = new RequestBatch();
        batch.addRequest(request);

        return server.sendRequest(batch, TESTING_AUTH_TOKEN, "at").getEnvelopes().get(0)
                .getPayload();
    }

    /*
     * XML processing to build a request object
     */

    private Object instantiateRequestNode(Node requestNode) throws InstantiationException, IllegalAccessException,
            ClassNotFoundException, IntrospectionException, NumberFormatException, IllegalArgumentException,
            InvocationTargetException, ParseException, SecurityException, NoSuchMethodException
    {
        // The type attribute is required here, because a null class makes newInstance throw. The
        // class also needs an accessible no-argument constructor.
        Class requestType = getTypeFromAttribute(requestNode);
        Object request = requestType.newInstance();

        assignNodeProperties(requestNode, request, requestType);

        return request;
    }

    private Object instantiateResponseNode(Node responseNode) throws InstantiationException, IllegalAccessException,
            ClassNotFoundException, IntrospectionException, NumberFormatException, IllegalArgumentException,
            InvocationTargetException, ParseException, SecurityException, NoSuchMethodException
    {
        // Built the same way as a request. The caller casts the result to IResponse, so the named
        // class must implement it.
        Class responseType = getTypeFromAttribute(responseNode);
        Object response = responseType.newInstance();

        assignNodeProperties(responseNode, response, responseType);

        return response;
    }

    private void assignNodeProperties(Node node, Object object, Class objectType) throws IntrospectionException,
            NumberFormatException, IllegalArgumentException, IllegalAccessException, InvocationTargetException,
            ParseException, ClassNotFoundException, InstantiationException, SecurityException, NoSuchMethodException
    {
        // Keys are capitalized bean names, so a script name "UserKey" finds the property read by
        // getUserKey. The map also holds "Class", which comes from getClass.
        BeanInfo beanInfo = Introspector.getBeanInfo(objectType);
        PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();

        Map<String, PropertyDescriptor> propertyDescriptorsByName = new HashMap<String, PropertyDescriptor>(
                propertyDescriptors.length);
        for (PropertyDescriptor propertyDescriptor : propertyDescriptors)
        {
            String name = propertyDescriptor.getName();
            propertyDescriptorsByName.put(capitalize(name), propertyDescriptor);
        }

        // Only Property children are read, each naming its target through the name attribute. Any
        // other child element of the Request or Response is ignored.
        List<Node> childNodes = getAllChildElementsNamed(node, "Property");
        for (Node childNode : childNodes)
        {
            String name = getNameFromAttribute(childNode);
            PropertyDescriptor propertyDescriptor = propertyDescriptorsByName.get(name);
            if (propertyDescriptor == null)
            {
                throw new IllegalArgumentException("Class " + objectType.getCanonicalName()
                        + " has no property named " + name + ".");
            }

            // True marks a top-level Property element. This enables assignNodeProperty's lookup of
            // a wrapper child element named after the property.
            boolean useClassDeclaredPropertyType = true;
            Class childNodeSuppliedType = getTypeFromAttribute(childNode);
            // A type attribute overrides the declared type. For example, a property declared as
            // Object with type="Int32" is parsed as an int.
            Class propertyType = (childNodeSuppliedType == null) ? propertyDescriptor.getPropertyType()
                    : childNodeSuppliedType;
            assignNodeProperty(childNode, useClassDeclaredPropertyType, object, objectType, propertyType,
                    propertyDescriptor);
        }
    }

    private void assignNodeProperty(Node node, boolean useClassDeclaredPropertyType, Object object, Class objectType,
            Class propertyType, PropertyDescriptor propertyDescriptor) throws NumberFormatException,
            IllegalArgumentException, IllegalAccessException, InvocationTargetException, ParseException,
            ClassNotFoundException, InstantiationException, IntrospectionException, SecurityException,
            NoSuchMethodException
    {
        // Branch order matters: string-convertible types come first, then arrays, then EnumSet
        // getters, then other objects. A type attribute naming an enum on an EnumSet property
        // takes the first branch, and assignPropertyFromString then builds a set.
        if (canBeRepresentedAsString(propertyType))
        {
            String nodeTextValue = getChildTextNodeValue(node);
            assignPropertyFromString(nodeTextValue, object, objectType, propertyType, propertyDescriptor);
        }
        else if (propertyType.isArray())
        {
            assignPropertyFromNode(node, object, objectType, propertyType, propertyDescriptor);
        }
        else if (propertyIsEnumSet(propertyDescriptor))
        {
            String nodeTextValue = getChildTextNodeValue(node);
            assignEnumSetPropertyFromString(nodeTextValue, object, objectType, propertyDescriptor);
        }
        else
        {
            // The value may be held in a child element whose name matches the capitalized property name.
            Node valueNode = null;
            // For example, a property read by getAuthor may hold its value in an <Author> child of
            // its Property element.
            if (useClassDeclaredPropertyType)
            {
                String valueNodeName = capitalize(propertyDescriptor.getName());
                valueNode = getFirstChildElementNamed(node, valueNodeName);
            }

            Class valueType = null;

            // Otherwise, look for a single child element in the property element that has a type attribute
            if (valueNode == null)
            {
                List<Node> allChildNodes = getAllChildElements(node);
                int allChildCount = allChildNodes.size();
                // With no element children the setter is never called, so the property keeps
                // whatever value the constructor gave it.
                if (allChildCount == 0)
                {
                    // There's no data in the node for this property, which is fine. We treat it as if the property
                    // is empty, and continue on.
                    return;
                }
                else if (allChildCount == 1 && nodeHasTypeAttribute(allChildNodes.get(0)))
                {
                    // A single typed child is the value itself, and its type attribute may name a
                    // subclass of the declared type. Two or more children, or one child without a
                    // type, are read as fields instead.
                    valueNode = allChildNodes.get(0);
                }
                else
                {
                    // We treat the node as a complex object
                    Object propertyValue = propertyType.newInstance();
                    assignObjectPropertiesFromNode(node, propertyValue, propertyType);
                    propertyDescriptor.getWriteMethod().invoke(object, propertyValue);
                    return;
                }
            }

            // A wrapper child found by name may lack a type attribute. It then uses propertyType,
            // which already reflects the Property element's own type attribute.
            valueType = getTypeFromAttribute(valueNode);
            if (valueType == null)
            {
                valueType = propertyType;
            }

            // assignPropertyFromNode reads valueNode's type attribute again and gets the same
            // class, then picks the array path or the object path.
            assignPropertyFromNode(valueNode, object, objectType, valueType, propertyDescriptor);
        }
    }

    private void assignPropertyFromString(String propertyValueString, Object object, Class objectType,
            Class propertyType, PropertyDescriptor propertyDescriptor) throws NumberFormatException,
            IllegalArgumentException, IllegalAccessException, InvocationTargetException, ParseException,
            SecurityException, NoSuchMethodException
    {
        Object propertyValue;
        // This branch is reached when a type attribute names the element enum on a property whose
        // getter returns EnumSet. For example, with type set to the enum and text "Red,Blue",
        // propertyType is the enum and the setter receives a set.
        if (propertyIsEnumSet(propertyDescriptor))
        {
            propertyValue = instantiateEnumSet(propertyType, propertyValueString);
            propertyDescriptor.getWriteMethod().invoke(object, propertyValue);
        }
        else
        {
            // Method.invoke unboxes the converted value for primitive setter parameters. A setter
            // that takes a different type throws IllegalArgumentException.
            propertyValue = instantiateValueFromString(propertyValueString, propertyType);
            propertyDescriptor.getWriteMethod().invoke(object, propertyValue);
        }
    }

    private void assignEnumSetPropertyFromString(String propertyValueString, Object object, Class objectType,
            PropertyDescriptor propertyDescriptor) throws NumberFormatException, IllegalArgumentException,
            IllegalAccessException, InvocationTargetException, ParseException, SecurityException, NoSuchMethodException
    {
        // The element type comes from the getter's generic return type: EnumSet<Color> gives
        // Color. The type argument must be a plain class, because a wildcard or type variable
        // fails the cast with ClassCastException.
        Type returnType = propertyDescriptor.getReadMethod().getGenericReturnType();
        if (!(returnType instanceof ParameterizedType))
        {
            throw new IllegalArgumentException("Property type " + returnType.toString()
                    + " is not a parameterized type.");
        }
        ParameterizedType methodType = (ParameterizedType) returnType;
        Class enumType = (Class) methodType.getActualTypeArguments()[0];

        Object enumSet = instantiateEnumSet(enumType, propertyValueString);
        propertyDescriptor.getWriteMethod().invoke(object, enumSet);
    }

    private boolean propertyIsEnumSet(PropertyDescriptor propertyDescriptor)
    {
        // Only the exact raw type java.util.EnumSet counts. A getter declared as Set<X>, or
        // returning a raw EnumSet, which is not a ParameterizedType, gives false.
        Type returnType = propertyDescriptor.getReadMethod().getGenericReturnType();
        if (!(returnType instanceof ParameterizedType))
        {
            return false;
        }

        ParameterizedType parameterizedReturnType = (ParameterizedType) returnType;
        Class methodClass = (Class) parameterizedReturnType.getRawType();
        return methodClass.getName().equals("java.util.EnumSet");
    }

    private Object instantiateEnumSet(Class enumType, String propertyValueString) throws SecurityException,
            NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException,
            ParseException
    {
        // EnumSet can represent the enum values as either a raw flag value or a set structure
        Object enumSet;
        try
        {
            // The enum type supplies its own fromFlagsValue(int) factory for flag values.
            int propertyFlagValue = Integer.parseInt(propertyValueString);
            // Integer.parseInt accepts decimal only, unlike Integer.decode, so "0x3" falls through
            // to the name path. A missing fromFlagsValue(int) method throws NoSuchMethodException,
            // which this catch does not handle.
            Method valueOfFlagsMethod = enumType.getMethod("fromFlagsValue", int.class);
            enumSet = valueOfFlagsMethod.invoke(enumType, propertyFlagValue);
        }
        catch (NumberFormatException e)
        {
            // The enum flag value wasn't represented as an integer. OK - we'll look for a comma-separated list of
            // enum names.
            enumSet = EnumSet.class.getMethod("noneOf", Class.class).invoke(EnumSet.class, enumType);
            Method addMethod = EnumSet.class.getMethod("add", Object.class);
            String[] enumValueStrings = propertyValueString.split(",");
            for (int i = 0; i < enumValueStrings.length; i++)
            {
                Object enumValue = instantiateValueFromString(enumValueStrings[i].trim(), enumType);
                addMethod.invoke(enumSet, enumValue);
            }
        }
        return enumSet;
    }

    private void assignPropertyFromNode(Node node, Object object, Class objectType, Class propertyType,
            PropertyDescriptor propertyDescriptor) throws ClassNotFoundException, InstantiationException,
            IllegalAccessException, IllegalArgumentException, InvocationTargetException, ParseException,
            IntrospectionException, SecurityException, NoSuchMethodException
    {
        // The node's own type attribute takes priority over the type the caller passed in.
        Class nodeSuppliedPropertyType = getTypeFromAttribute(node);
        if (nodeSuppliedPropertyType != null)
        {
            propertyType = nodeSuppliedPropertyType;
        }

        Object propertyValue;
        if (propertyType.isArray())
        {
            Class componentType = propertyType.getComponentType();
            propertyValue = instantiateArrayPropertyFromNode(node, object, objectType, componentType);
        }
        else
        {
            propertyValue = instantiateScalarPropertyFromNode(node, object, objectType, propertyType);
        }

        // The setter is called even for a zero-length array, so the property receives an empty
        // array rather than keeping its old value.
        propertyDescriptor.getWriteMethod().invoke(object, propertyValue);
    }

    private Object instantiateArrayPropertyFromNode(Node node, Object object, Class objectType, Class componentType)
            throws InstantiationException, IllegalAccessException, ParseException, NumberFormatException,
            IllegalArgumentException, IntrospectionException, ClassNotFoundException, InvocationTargetException,
            SecurityException, NoSuchMethodException
    {
        List<Object> arrayValues = new ArrayList<Object>();
        // Each element child becomes one array entry in document order, whatever its name. Element
        // names are never checked.
        List<Node> arrayElementNodes = getAllChildElements(node);
        for (Node arrayNode : arrayElementNodes)
        {
            // String-convertible components are parsed from each child's text, and any type
            // attribute on the child is ignored in this case.
            if (canBeRepresentedAsString(componentType))
            {
                String nodeTextValue = getChildTextNodeValue(arrayNode);
                Object arrayValue = instantiateValueFromString(nodeTextValue, componentType);
                arrayValues.add(arrayValue);
            }
            else
            {
                // A per-element type attribute lets a subclass instance go into the array. A type
                // that is not assignable to componentType makes Array.set throw
                // IllegalArgumentException.
                Class arrayNodeSuppliedComponentType = getTypeFromAttribute(arrayNode);
                Class actualComponentType = (arrayNodeSuppliedComponentType != null) ? arrayNodeSuppliedComponentType
                        : componentType;
                Object arrayValue = actualComponentType.newInstance();
                assignObjectPropertiesFromNode(arrayNode, arrayValue, actualComponentType);
                arrayValues.add(arrayValue);
            }
        }

        // The array uses the declared component type, and Array.set unboxes into primitive arrays.
        // For example, a Property with type="Int64[]" and children holding "1" and "0x10" gives
        // the long array {1, 16}.
        Object propertyValue = Array.newInstance(componentType, arrayValues.size());
        int index = 0;
        for (Object arrayValue : arrayValues)
        {
            Array.set(propertyValue, index, arrayValue);
            index++;
        }

        return propertyValue;
    }

    private Object instantiateScalarPropertyFromNode(Node node, Object object, Class objectType, Class propertyType)
            throws InstantiationException, IllegalAccessException, NumberFormatException, IllegalArgumentException,
            IntrospectionException, ClassNotFoundException, InvocationTargetException, ParseException,
            SecurityException, NoSuchMethodException
    {
        // Needs an accessible no-argument constructor. Every element child of the node must name a
        // property of the new object.
        Object propertyValue = propertyType.newInstance();
        assignObjectPropertiesFromNode(node, propertyValue, propertyType);
        return propertyValue;
    }

    private void assignObjectPropertiesFromNode(Node node, Object propertyValue, Class propertyType)
            throws IntrospectionException, ClassNotFoundException, NumberFormatException, IllegalArgumentException,
            IllegalAccessException, InvocationTargetException, ParseException, InstantiationException,
            SecurityException, NoSuchMethodException
    {
        // Same capitalized lookup map as in assignNodeProperties.
        BeanInfo beanInfo = Introspector.getBeanInfo(propertyType);
        PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();

        Map<String, PropertyDescriptor> propertyDescriptorsByName = new HashMap<String, PropertyDescriptor>(
                propertyDescriptors.length);
        for (PropertyDescriptor propertyDescriptor : propertyDescriptors)
        {
            String name = propertyDescriptor.getName();
            propertyDescriptorsByName.put(capitalize(name), propertyDescriptor);
        }

        // In nested objects each child's element name is the capitalized property name, with no
        // Property element or name attribute; for example, <Author><Name>x</Name></Author>. An
        // unknown name throws.
        List<Node> allChildNodes = getAllChildElements(node);
        for (Node childNode : allChildNodes)
        {
            String name = childNode.getNodeName();
            PropertyDescriptor propertyDescriptor = propertyDescriptorsByName.get(name);
            if (propertyDescriptor == null)
            {
                throw new IllegalArgumentException("Class " + propertyType.getCanonicalName()
                        + " has no property named " + name + ".");
            }

            // False skips the wrapper lookup in assignNodeProperty, because the child element
            // itself already holds the value.
            boolean useClassDeclaredPropertyType = false;
            Class childNodeSuppliedType = getTypeFromAttribute(childNode);
            Class childPropertyType = (childNodeSuppliedType == null) ? propertyDescriptor.getPropertyType()
                    : childNodeSuppliedType;
            // This recursion with assignNodeProperty goes as deep as the XML nests, building each
            // nested object before its parent's setter is called.
            assignNodeProperty(childNode, useClassDeclaredPropertyType, propertyValue, propertyType, childPropertyType,
                    propertyDescriptor);
        }
    }
}
