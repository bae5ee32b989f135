/*
 * Reads the fixed fields of a 32-bit ELF file header through an ElfReader and builds the records
 * of its tables. The constructor decodes every header field once. Each getter then builds a new
 * record object that reads again from the same reader, using this header's byte order and its
 * table offsets and sizes.
 */
package elf.parser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * ELF Header for 32-bit files.
 * 
 */
public class Elf32Header extends Elf.ElfFileHeader {
	
	/**
	 * Holds the reader passed to the constructor so the getters can give the same reader to every
	 * record they build.
	 */
	private final ElfReader er;
	
	public Elf32Header(boolean bigEndian, ElfReader reader) throws IOException {
		this.bigEndian = bigEndian;
		this.er = reader;
		
		// A single 4-byte buffer is passed to every read below, so the byte order set here applies
		// to all header fields.
		ByteBuffer buf = ByteBuffer.allocate(4);
		buf.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		
		// fixed field offsets of the 32-bit file header
		type = reader.readHalf(buf, 0x10);
		entryOffset = reader.readWord(buf, 0x1c);
		infoOffset = reader.readWord(buf, 0x20);
		entrySize = reader.readHalf(buf, 0x2a);
		entryCount = reader.readHalf(buf, 0x2c);
		infoSize = reader.readHalf(buf, 0x2e);
		infoCount = reader.readHalf(buf, 0x30);
		stringIndex = reader.readHalf(buf, 0x32);
	}
	
	@Override
	public Elf.ElfSectionInfoEntry getSectionInfo(int id) throws IOException {
		return new Elf32SectionInfo(er, this, id);
	}
	
	@Override
	public Elf.ElfSectionEntry getSectionHeader(long id) throws IOException {
		return new Elf32SectionHeader(er, this, id);
	}
	
	@Override
	public Elf.ElfPair getPair(long offset, int id) throws IOException {
		return new Elf32Pair(er, this, offset, id);
	}
	
}
