/*
 * Lists the custom GraphQL scalars and, for each, the schema type name and the Java class name
 * Apollo uses for its values. Only BigInt and ID get concrete classes (java.lang.Long and
 * java.lang.String); the other five map to java.lang.Object.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
  /**
   * typeName must match the schema's spelling, which differs from the constant name, as with
   * BIGINT and "BigInt".
   */
  BIGINT {
    public String className() {
      return "java.lang.Long";
    }
    
    public String typeName() {
      return "BigInt";
    }
  },
  DATE {
    public String className() {
      return "java.lang.Object";
    }
    
    public String typeName() {
      return "Date";
    }
  },
  DATETIME {
    public String className() {
      return "java.lang.Object";
    }
    
    public String typeName() {
      return "DateTime";
    }
  },
  ID {
    public String className() {
      return "java.lang.String";
    }
    
    public String typeName() {
      return "ID";
    }
  },
  JSON {
    public String className() {
      return "java.lang.Object";
    }
    
    public String typeName() {
      return "JSON";
    }
  },
  MARKDOWNSTRING {
    public String className() {
      return "java.lang.Object";
    }
    
    public String typeName() {
      return "MarkdownString";
    }
  },
  STRINGINT {
    public String className() {
      return "java.lang.Object";
    }
    
    public String typeName() {
      return "StringInt";
    }
  }
}
