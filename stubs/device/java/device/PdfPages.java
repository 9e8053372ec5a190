// Part of the device stand-in (the phone): its PDF renderer, android.graphics.pdf.PdfRenderer, which does
// not run in Robolectric (the phone's native PDF library is not there, and detaching the file descriptor
// fails). It reads the document as the phone does up to the page tree: the "%PDF-" header, each page
// object with its MediaBox (in points; that of the page tree, else A4, where the page has none). A page
// renders as a blank sheet: the page's contents are not drawn.
package device;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The constructor reads the whole file once and keeps each page's width and height in sizes; each
 * Page shadow takes its size from the renderer's shadow by index, so pages report their sizes but
 * draw nothing.
 */
@Implements(PdfRenderer.class)
public class PdfPages {
	private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])"), PAGES = Pattern.compile("/Type\\s*/Pages\\b");
	private static final Pattern BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)");
	@RealObject private PdfRenderer real;
	private final List<int[]> sizes = new ArrayList<>();

	@Implementation
	protected void __constructor__(ParcelFileDescriptor input) throws IOException {
		// The descriptor stays open: it belongs to the caller, who closes it.
		String pdf = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
		if (!pdf.startsWith("%PDF-")) throw new IOException("file not in PDF format or corrupted");
		int[] tree = {595, 842};
		for (String obj : pdf.split("endobj")) {
			if (PAGES.matcher(obj).find()) tree = box(obj, tree);
		}
		for (String obj : pdf.split("endobj")) {
			if (PAGE.matcher(obj).find()) sizes.add(box(obj, null));
		}
		for (int i = 0; i < sizes.size(); i++) if (sizes.get(i) == null) sizes.set(i, tree);
	}

	private static int[] box(String obj, int[] otherwise) {
		Matcher m = BOX.matcher(obj);
		if (!m.find()) return otherwise;
		return new int[] {(int) (Double.parseDouble(m.group(3)) - Double.parseDouble(m.group(1))),
				(int) (Double.parseDouble(m.group(4)) - Double.parseDouble(m.group(2)))};
	}

	@Implementation
	protected int getPageCount() { return sizes.size(); }

	@Implementation
	protected PdfRenderer.Page openPage(int index) {
		// Unlike Android's PdfRenderer, which throws IllegalStateException when the renderer is
		// closed or another page is still open, this stub checks only the index.
		if (index < 0 || index >= sizes.size()) throw new IllegalArgumentException("Invalid page index");
		return ReflectionHelpers.callConstructor(PdfRenderer.Page.class, ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
	}

	@Implementation
	protected void close() { }

	@Implementation
	protected void finalize() { }

	@Implements(PdfRenderer.Page.class)
	public static class Page {
		private int[] size;

		@Implementation
		protected void __constructor__(PdfRenderer renderer, int index) {
			size = ((PdfPages) Shadow.extract(renderer)).sizes.get(index);
		}

		@Implementation
		protected int getWidth() { return size[0]; }

		@Implementation
		protected int getHeight() { return size[1]; }

		@Implementation
		protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) { }

		@Implementation
		protected void close() { }

		@Implementation
		protected void finalize() { }
	}
}
