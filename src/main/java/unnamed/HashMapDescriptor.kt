/*
 * Map descriptor for HashMap, handing key and value descriptors to MapDescriptorBase.
 */
package unnamed

class HashMapDescriptor(keyDesc: SerialDescriptor2, valueDesc: SerialDescriptor2) :
        MapDescriptorBase("kotlin.collections.HashMap", keyDesc, valueDesc)
